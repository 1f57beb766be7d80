/*
 * Builds one equal-width text tab for each entry of a mixed list of MenuItem and ActionMenuItem
 * objects. setAdapter rebuilds the tabs and then calls refresh. Setting selectedTag alone repaints
 * nothing, so refresh must be called after it changes. A tab click passes the tab's list position
 * to the listener.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.data.MenuItem;
import com.belrito.base.util.AppUtils;
import entities.ActionMenuItem;

import java.util.List;

/** Bottom tab bar: one tab per menu entry; the tab whose menu id is selectedTag is highlighted. */
public class ShopneyTabbar extends LinearLayout {
    public interface TabListener {
        void onTabSelected(int index);
    }

    public TabListener listener;
    public String selectedTag;
    private List<Object> items;

    public ShopneyTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(List<Object> items) {
        this.items = items;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            BelritoTextView tab = new BelritoTextView(getContext(), null);
            tab.setGravity(Gravity.CENTER);
            // Any entry that is not a MenuItem is cast to ActionMenuItem and shows its action, so
            // an entry of any other type throws here.
            tab.setText(item instanceof MenuItem ? ((MenuItem) item).getTitle() : ((ActionMenuItem) item).action);
            // Copied into a final variable so that the click lambda keeps this tab's own position.
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            // Width 0 with weight 1 shares the width equally, so four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refresh();
    }

    /** Colours the tabs: the selected one in the theme colour, the others grey. */
    public void refresh() {
        if (items == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            Object item = items.get(i);
            // Only MenuItem entries can be selected; a tab for an ActionMenuItem is always grey.
            boolean selected = item instanceof MenuItem && selectedTag != null
                    && selectedTag.equals(((MenuItem) item).getMenuId());
            ((BelritoTextView) getChildAt(i)).setTextColor(selected ? AppUtils.getThemeColor() : Color.GRAY);
        }
    }
}
