/*
 * Shows a list of products as RecyclerView cells whose image size depends on the app theme name
 * and the shared list layout type. onCreateViewHolder inflates and sizes each cell, the
 * ItemListHolder constructor styles it and wires its listeners from the first config record, and
 * onBindViewHolder fills it from the product at that position. A tap opens the product detail
 * screen when the product is in the local store, and otherwise shows a loading dialog while the
 * product is fetched by id. addItems, clear and updateProduct change the same backing list and
 * then notify the RecyclerView.
 */
package com.belrito.theme5.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.TextViewUtils;
import app.bootstrap.AppInitializer;
import app.checkout.callbacks.TaskCallback;
import app.data.Product;
import app.ui.handler.MultiActionClickListener;
import app.ui.handler.ShareClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrito.BelritoApplication;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import baseresources.BaseIds;

import identifiers.GlobalId;

import io.realm.n0_2;

import java.util.ArrayList;
import java.util.List;

import ui.listeners.TextBinder;

import q0.e_2;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import s.d_2;
import s.h_2;

import app.callbacks.RealmStore;

public class Theme5ItemListAdapter extends BaseListAdapter {

    public Context context;
    public ArrayList<Product> items;
    public String sourceKey;
    /**
     * Read once when the adapter is built, so later config changes do not reach existing adapters;
     * onBindViewHolder treats a null value the same as false.
     */
    public Boolean showSoldOut = RealmStore.findFirstConfigRecord(n0_2.b0()).getShowSoldOut();
    /**
     * The constructor replaces this default with the config value, and each holder constructor
     * reads it to show or hide the vendor line.
     */
    public boolean showVendor = false;

    public class ItemListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Product item;
        /**
         * Both fields point to the enclosing adapter, whose context, sourceKey and showVendor the
         * holder uses.
         */
        public final Theme5ItemListAdapter adapter = Theme5ItemListAdapter.this;
        public final Theme5ItemListAdapter owner = adapter;
        public ImageView imageView;
        public BelritoTextView titleTextView;
        public BelritoTextView vendorTextView;
        public BelritoTextView priceTextView;
        public BelritoTextView stockTextView;
        public BelritoTextView quickAddToCartTextView;
        public View quickAddToCartView;
        public ShopneyFavoriteView favoriteView;
        /**
         * onCreateViewHolder builds this holder for whatever viewType it receives.
         */
        public static final int viewType = 0;

        public ItemListHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(Ids.item_img);
            titleTextView = (BelritoTextView) itemView.findViewById(Ids.itemTitleTv);
            // Titles are looked up twice, here and again below, and the image style is applied
            // before the other views are styled.
            BaseListFragment.applyImageStyle(imageView);

            View layout = itemView.findViewById(Ids.layout);
            LinearLayout buttomLy = (LinearLayout) itemView.findViewById(Ids.buttomLy);
            titleTextView = (BelritoTextView) itemView.findViewById(Ids.itemTitleTv);
            priceTextView = (BelritoTextView) itemView.findViewById(Ids.priceTv);
            stockTextView = (BelritoTextView) itemView.findViewById(Ids.stockTv);
            vendorTextView = (BelritoTextView) itemView.findViewById(Ids.vendorTv);
            quickAddToCartTextView = (BelritoTextView) itemView.findViewById(Ids.quickAddToCartTv);
            quickAddToCartView = itemView.findViewById(Ids.quickAddToCartView);

            // When quick add is enabled, the view is INVISIBLE rather than GONE, so it keeps its
            // layout space while the label shows; when disabled, both take no space.
            if (RealmStore.findFirstConfigRecord(n0_2.b0()).isQuickAddToCartEnabled()) {
                quickAddToCartTextView.setVisibility(View.VISIBLE);
                quickAddToCartView.setVisibility(View.INVISIBLE);
            }else {
                quickAddToCartTextView.setVisibility(View.GONE);
                quickAddToCartView.setVisibility(View.GONE);
            }

            quickAddToCartTextView.setTextColor(AppUtils.getThemeColor());
            // The label's background drawable is tinted with the theme colour, and its text is
            // then recoloured from the secondary theme colour.
            AppUtils.tintDrawable(context, quickAddToCartTextView.getBackground(), AppUtils.getThemeColor(), 1);
            AppUtils.applyTextColorFromTheme(quickAddToCartTextView, AppUtils.getSecondaryThemeColor());
            TextBinder.bindText(FontStyle.MEDIUM, context, quickAddToCartTextView, context, 0.075f);

            quickAddToCartTextView.setOnClickListener(new ShareClickListener(this));

            if (showVendor) {
                vendorTextView.setVisibility(View.VISIBLE);
            } else {
                vendorTextView.setVisibility(View.GONE);
            }

            // Pads the sold-out badge by 12dp on the sides and 4dp above and below, converted to
            // pixels for the current screen density.
            int horizontalPadding = AppUtils.dpToPx(context, 12);
            int verticalPadding = AppUtils.dpToPx(context,4);
            stockTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            app.callbacks.TextBinder.setLocalizedText(FontStyle.MEDIUM, context, titleTextView, context);
            app.callbacks.TextBinder.setLocalizedText(FontStyle.MEDIUM, context, priceTextView, context);
            app.callbacks.TextBinder.setLocalizedText(FontStyle.DEFAULT, context, vendorTextView, context);
            stockTextView.setFont(context, AppUtils.getTypeface(context, FontStyle.DEFAULT.toString()));

            // A tap anywhere on the cell outside the quick add and favourite views goes to onClick
            // below.
            itemView.setOnClickListener(this);

            View favView = itemView.findViewById(Ids.favoriteLv);
            favoriteView = (ShopneyFavoriteView) favView;
            favoriteView.setOnClickListener(new MultiActionClickListener(this));
        }
        @Override
        public void onClick(View view) {
            // The item field is set in onBindViewHolder, so a click before the first bind would
            // find no product here.
            Product p = RealmStore.findProductById(n0_2.b0(), this.item.getId());
            if (p != null) {
                EventTracker.getInstance().trackProductClick(sourceKey, this.item);
                Intent productIntent = new Intent(context, AppUtils.getActivityClass("productDetail", true));
                productIntent.putExtra("productId", this.item.getId());
                // The detail screen always receives position 0, whatever the cell's place in the
                // list.
                productIntent.putExtra("position", 0);
                context.startActivity(productIntent);
            } else {
                // The dialog and this holder go to the callback, which handles the fetched result.
                final AlertDialog loadDlg = AppUtils.createLoadingDialog(context);
                loadDlg.show();
                AppInitializer.loadProductById(new GlobalId(this.item.getId()), new TaskCallback(this, loadDlg));
            }
        }
    }

    /**
     * The list is kept by reference, so addItems, clear and updateProduct change the caller's list
     * as well.
     */
    public Theme5ItemListAdapter(Context context, ArrayList<Product> items, String sourceKey) {
        this.context = context;
        this.items = items;
        this.sourceKey = sourceKey;
        this.showVendor = RealmStore.findFirstConfigRecord(n0_2.b0()).getShowVendor();
    }

    /**
     * A null argument is ignored; otherwise the whole list is redrawn, not just the appended
     * range.
     */
    public void addItems(List<Product> items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the first item whose id matches with a fresh copy from the local store. For
     * example, with items A, B, C and productId "B", index is 1, B is replaced and, if isNotify is
     * set, cell 1 is redrawn. With no match, nothing changes and pendingFilter is left as it is.
     */
    public void updateProduct(String productId, boolean isNotify) {
        if (this.items == null || this.items.size() <= 0) {
            return;
        }
        int index = -1;
        for (Product product : this.items) {
            if (product.getId().equals(productId)) {
                index = this.items.indexOf(product);
                break;
            }
        }
        if (index >= 0) {
            this.items.set(index, RealmStore.findProductById(n0_2.b0(), productId));
            if (isNotify) {
                notifyItemChanged(index);
            }
            Theme5CategoryFragment.pendingFilter = null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder comes from onCreateViewHolder, so the cast always holds for this adapter.
        ItemListHolder viewHolder = (ItemListHolder) holder;
        viewHolder.titleTextView.setText(items.get(position).getTitle());
        if (!TextUtils.isEmpty(items.get(position).getVendor())) {
            viewHolder.vendorTextView.setText(items.get(position).getVendor());
        } else {
            // Cells are recycled, so an empty vendor has to clear text left from an earlier
            // product.
            viewHolder.vendorTextView.setText("");
        }

        viewHolder.item = items.get(position);
        // With a URL, the request sets both r and s_3 to the no-product icon and caches the
        // downloaded data on disk; without one, the icon itself is loaded.
        if (viewHolder.item.getImageUrl() != null) {
            d_2 request = h_2.i(context).k(viewHolder.item.getImageUrl());
            request.a(e_2.b);
            request.r = Drawables.no_product_icon;
            request.diskCacheStrategy = DiskCacheStrategy.DATA;
            request.s_3 = Drawables.no_product_icon;
            request.e(viewHolder.imageView);
        } else {
            h_2.i(context)
                    .i(Drawables.no_product_icon)
                    .e(viewHolder.imageView);
        }
        viewHolder.priceTextView.setText(AppUtils.formatPriceRange(
                viewHolder.item.getMinPrice(),
                viewHolder.item.getMaxPrice(),
                null,
                null,
                true,
                false
        ));
        // The formatted price is set first and then hidden only when both min and max price are
        // null.
        if (viewHolder.item.getMinPrice() == null &&
                viewHolder.item.getMaxPrice() == null) {
            viewHolder.priceTextView.setVisibility(View.GONE);
        } else {
            viewHolder.priceTextView.setVisibility(View.VISIBLE);
        }
        // The badge shows only for an unavailable product when showSoldOut is exactly true;
        // otherwise it is INVISIBLE, so every cell keeps the same height.
        if (!viewHolder.item.isAvailable() && showSoldOut != null && showSoldOut == true) {
            viewHolder.stockTextView.setVisibility(View.VISIBLE);
            viewHolder.stockTextView.setBackgroundColor(
                    context.getResources().getColor(Colors.color_39));
            viewHolder.stockTextView.setTextColor(Color.WHITE);
            TextViewUtils.setUpperText(
                    BelritoApplication.instance.getResources(),
                    Strings.product_list_text_sold_out,
                    viewHolder.stockTextView
            );
        } else {
            viewHolder.stockTextView.setVisibility(View.INVISIBLE);
        }

        // Set on every bind because the recycled view may still show the previous product's state.
        viewHolder.favoriteView.setFavorite(viewHolder.item.isFavorite());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(Layouts.item_product_theme5, parent, false);
        View itemImage = v.findViewById(Ids.item_img);

        String layout = BaseListFragment.layoutType;
        ViewGroup.LayoutParams itemImageParams = itemImage.getLayoutParams();
        int width = 0;
        int height = 0;

        String tName = BelritoApplication.instance.getThemeName();
        // Fills the shared static layout type from storage on first use, so the equals call below
        // has a value to compare.
        if (BaseListFragment.layoutType == null) {
            BaseListFragment.layoutType = RealmStore.getStoredString();
        }
        boolean isSquareLayout = BaseListFragment.layoutType.equals("SQUARE");

        // Theme 3, 5 and 8 use two columns with three 10dp gaps and a 5:7 ratio. For example, with
        // a 1080px screen at 3x density, (1080 - 90) / 2 = 495 wide and (495 / 5) * 7 = 693 high;
        // integer division truncates before the multiply.
        switch (tName) {
            case "theme3":
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)
                        - AppUtils.dpToPx(BelritoApplication.instance, 10) * 3) / 2;
                height = (width / 5) * 7;
                break;
            case "theme4":
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)
                        - AppUtils.dpToPx(BelritoApplication.instance, 4) * 4) / 2;
                height = (width / 5) * 6;
                break;
            case "theme5":
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)
                        - AppUtils.dpToPx(BelritoApplication.instance, 10) * 3) / 2;
                height = (width / 5) * 7;
                break;
            case "theme6":
                width = AppUtils.getScreenWidth(BelritoApplication.instance);
                // Full screen width at 16:9; for 1080px, 1080 / 16 = 67, times 9 gives 603.
                height = width / 16 * 9;
                break;
            case "theme7":
                // Theme 7 uses a fixed 125dp height, with a square or 2:3 width, and adds 8dp to
                // both sides when the image id differs from BaseIds.item_img. It is the only case
                // that also sets the image width.
                height = AppUtils.dpToPx(BelritoApplication.instance, 125);
                if (isSquareLayout)
                    width = height;
                else
                    width = (height / 3) * 2;
                if (itemImage.getId() != BaseIds.item_img) {
                    width += AppUtils.dpToPx(itemImage.getContext(), 8);
                    height += AppUtils.dpToPx(itemImage.getContext(), 8);
                }
                itemImageParams.width = width;
                break;
            case "theme8":
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)
                        - AppUtils.dpToPx(BelritoApplication.instance, 10) * 3) / 2;
                height = (width / 5) * 7;
                break;
            default:
                // Any other theme name gives half the screen width at a 2:3 ratio.
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)) / 2;
                height = (width / 2) * 3;
                break;
        }

        // Square layouts set the height to the theme's width; theme 4 then removes another 16dp.
        if (isSquareLayout) {
            height = width;
            if (tName.equals("theme4"))
                height -= AppUtils.dpToPx(BelritoApplication.instance, 4) * 4;
        }

        // Only the height is applied to the image here; the width stays as inflated except for
        // theme 7.
        itemImageParams.height = height;

        return new ItemListHolder(v);
    }
}
