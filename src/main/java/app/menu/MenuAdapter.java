/*
 * Adapter for a side menu list whose items are either menu entries or action entries. Each row is
 * inflated fresh; a menu entry is styled as selected or default by comparing its id with
 * selectedMenuId. A group entry builds a child row for every visible child, shows an arrow, and
 * expands or collapses the children depending on expandedGroupIds; expanded children are styled by
 * comparing each row tag with selectedChildTag. Taps on child rows are forwarded by
 * MenuItemClickListener. The selection and expansion fields are meant to be set from outside
 * before the list is redrawn.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.R;
import app.callbacks.RealmStore;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import io.realm.c1_2;
import io.realm.n0_2;

import java.util.ArrayList;

import s.h_2;

import app.data.MenuItem;
import entities.ActionMenuItem;

public class MenuAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Object> items;
    /**
     * Compared with each top-level item's menu id; the empty default matches no item unless an id
     * is empty.
     */
    public String selectedMenuId = "";
    /**
     * Compared with child row tags, which are parent id followed by child menu id.
     */
    public String selectedChildTag = "";
    /**
     * Read once in the constructor from the first app settings record; false hides children of the
     * message type.
     */
    public Boolean showMessageItems = false;
    /**
     * Menu ids of groups that render expanded, with an up arrow and visible children.
     */
    public ArrayList<String> expandedGroupIds = new ArrayList<>();


    public MenuAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.showMessageItems = RealmStore.findFirstAppSettings(n0_2.b0()).isShopneyMessageEnabled();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the collapse
        // layout starts without the children added below.
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_menu_theme5, parent, false);
        LinearLayout gravityLayout = linearLayout.findViewById(R.id.gravityLy);
        BelritoTextView child_menu_item_tv = linearLayout.findViewById(R.id.menu_item_tv);
        ImageView arrow = linearLayout.findViewById(R.id.arrow);
        ImageView menuIconIv = linearLayout.findViewById(R.id.menuIconIv);
        child_menu_item_tv.setFont(context, AppUtils.getTypeface(context, FontStyle.DEFAULT.toString()));
        child_menu_item_tv.setGravity(Gravity.CENTER);
        // Titles are capped at 180dp wide; groups with an icon lower this to 164dp further down.
        child_menu_item_tv.setMaxWidth(AppUtils.dpToPx(context, 180));
        LinearLayout collapseMenuLayout = linearLayout.findViewById(R.id.collapseMenuLy);

        if (items.get(position) instanceof MenuItem) {
            MenuItem item = (MenuItem) items.get(position);
            // When this check fails, the row is returned with its inflated defaults and no title
            // or style applied.
            if (c1_2.me(item)) {

                if (selectedMenuId.equals(((MenuItem) items.get(position)).getMenuId())) {
                    applySelectedStyle((MenuItem) items.get(position), child_menu_item_tv, menuIconIv);
                } else {
                    applyDefaultStyle((MenuItem) items.get(position), child_menu_item_tv, menuIconIv);
                }

                gravityLayout.setGravity(AppUtils.getGravity(((MenuItem) items.get(position)).getAlignment()));
                linearLayout.setContentDescription(((MenuItem) items.get(position)).getType());
                child_menu_item_tv.setText(((MenuItem) items.get(position)).getTitle());
                arrow.setVisibility(View.GONE);
                // Only items whose type is exactly "GROUP" get an arrow and child rows; every
                // other menu item hides both.
                if (((MenuItem) items.get(position)).getType().equals("GROUP")) {
                    // With tinting on, the arrow uses the item's default text color;
                    // Color.parseColor throws if that string is not a valid color.
                    if (((MenuItem) items.get(position)).isIconTinted()) {
                        arrow.setColorFilter(Color.parseColor(((MenuItem) items.get(position)).getDefaultTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        arrow.setColorFilter(null);
                    }
                    // if a menu item has an icon the width calculation should be updated
                    if (AppUtils.getIconUrl((MenuItem) items.get(position), false) != null) {
                        child_menu_item_tv.setMaxWidth(AppUtils.dpToPx(context, 164));
                    }
                    // Holds the children actually added, in the same order as the collapse
                    // layout's rows, so index i in both refers to the same child.
                    ArrayList<MenuItem> shownChildren = new ArrayList<>();
                    for (MenuItem childMenuItem : ((MenuItem) items.get(position)).getChildren()) {
                        // A child with a null type is never skipped here; only message-type
                        // children are dropped, and only when message items are disabled.
                        if (childMenuItem.getType() != null && childMenuItem.getType().equals("SHOPNEY_MESSAGE") && !showMessageItems) {
                    continue;
                }
                        LinearLayout child_menu_ly = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_child_menu_type5, collapseMenuLayout, false);
                        // The tag joins parent id and menu id with no separator, e.g. parent "12"
                        // and child "3" give "123", which is what selectedChildTag must hold.
                        child_menu_ly.setTag(childMenuItem.getParentId() + childMenuItem.getMenuId());
                        BelritoTextView child_menu_item_item_tv = child_menu_ly.findViewById(R.id.child_menu_item_tv);
                        ImageView childMenuIconIv = child_menu_ly.findViewById(R.id.childMenuIconIv);
                        child_menu_item_item_tv.setText(childMenuItem.getTitle());
                        child_menu_item_item_tv.setFont(context, AppUtils.getTypeface(context, FontStyle.DEFAULT.toString()));
                        collapseMenuLayout.addView(child_menu_ly);
                        shownChildren.add(childMenuItem);
                        child_menu_ly.setGravity(AppUtils.getGravity(childMenuItem.getAlignment()));
                        child_menu_ly.setOnClickListener(new MenuItemClickListener(this, childMenuItem));
                    }

                    if (expandedGroupIds.contains(((MenuItem) items.get(position)).getMenuId())) {
                        arrow.setVisibility(View.VISIBLE);
                        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.up_arrow));
                        collapseMenuLayout.setVisibility(View.VISIBLE);
                        // Relies on the collapse layout holding only the rows added above; e.g.
                        // children [message, B, C] with messages hidden give rows [B, C], and row
                        // 0 is styled from B.
                        for (int i = 0; i < collapseMenuLayout.getChildCount(); i++) {
                            LinearLayout child_menu_ly = (LinearLayout) collapseMenuLayout.getChildAt(i);
                            BelritoTextView child_menu_item_item_tv = child_menu_ly.findViewById(R.id.child_menu_item_tv);
                            ImageView childMenuIconIv = child_menu_ly.findViewById(R.id.childMenuIconIv);
                            if (selectedChildTag.equals(child_menu_ly.getTag())) {
                                applySelectedStyle(shownChildren.get(i), child_menu_item_item_tv, childMenuIconIv);
                            } else {
                                applyDefaultStyle(shownChildren.get(i), child_menu_item_item_tv, childMenuIconIv);
                            }
                        }
                    } else {
                        arrow.setVisibility(View.VISIBLE);
                        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.down_arrow));
                        collapseMenuLayout.setVisibility(View.GONE);
                    }
                } else {
                    collapseMenuLayout.setVisibility(View.GONE);
                    arrow.setVisibility(View.GONE);
                }
            }
        } else if (items.get(position) instanceof ActionMenuItem) {
            collapseMenuLayout.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            // Alignment and text color come from the first list item, so the list must start with
            // a MenuItem or this cast throws.
            gravityLayout.setGravity(AppUtils.getGravity(((MenuItem) items.get(0)).getAlignment()));
            menuIconIv.setVisibility(View.GONE);
            // The action string doubles as the row's content description.
            linearLayout.setContentDescription(((ActionMenuItem) items.get(position)).action);
            child_menu_item_tv.setTextColor(Color.parseColor(((MenuItem) items.get(0)).getDefaultTextColor()));
            child_menu_item_tv.setText(((ActionMenuItem) items.get(position)).title);
        }
        return linearLayout;
    }


    /**
     * Apply the style of the menu or child menu item when it is selected
     *
     * @param menuItem   selected menu item
     * @param tv         title view of the selected menu item
     * @param iconImageView ImageView of the selected menu item
     */
    public final void applySelectedStyle(MenuItem menuItem, BelritoTextView tv, ImageView iconImageView) {
        //apply selected menu styles
        tv.setTextColor(Color.parseColor(menuItem.getSelectedTextColor()));
        // The selected variant of the icon URL is used; with none, the icon is hidden, which
        // clears any icon left visible.
        if (AppUtils.getIconUrl(menuItem, true) != null) {
            iconImageView.setVisibility(View.VISIBLE);
            // The same URL is passed with the target view through the h_2 call chain.
            h_2.i(context)
                    .j(AppUtils.getIconUrl(menuItem, true))
                    .e(iconImageView);
            // Tinting reuses the selected text color; without tinting any earlier filter is
            // cleared.
            if (menuItem.isIconTinted()) {
                iconImageView.setColorFilter(Color.parseColor(menuItem.getSelectedTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                iconImageView.setColorFilter(null);
            }
        } else {
            iconImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Apply the style of the menu or child menu item when it is not selected
     *
     * @param menuItem   menu item to style
     * @param tv         title view of the menu item
     * @param iconImageView ImageView of the menu item
     */
    public final void applyDefaultStyle(MenuItem menuItem, BelritoTextView tv, ImageView iconImageView) {
        //apply default menu styles
        tv.setTextColor(Color.parseColor(menuItem.getDefaultTextColor()));
        // Mirrors the selected style but with the default icon URL and default text color.
        if (AppUtils.getIconUrl(menuItem, false) != null) {
            iconImageView.setVisibility(View.VISIBLE);
            h_2.i(context)
                    .j(AppUtils.getIconUrl(menuItem, false))
                    .e(iconImageView);
            if (menuItem.isIconTinted()) {
                iconImageView.setColorFilter(Color.parseColor(menuItem.getDefaultTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                iconImageView.setColorFilter(null);
            }
        } else {
            iconImageView.setVisibility(View.GONE);
        }
    }
}
