/*
 * Shows the shopping basket as one RecyclerView list: a row per basket entry, or a single
 * empty-basket row, followed by optional product widget rows for favourites, recently viewed and
 * featured products. loadItems builds itemKeys from the application's basket map and the home-page
 * widget settings. getItemViewType maps each key to a view type 0–4, and onCreateViewHolder and
 * onBindViewHolder switch on those same numbers, so the three must stay in step. Basket rows look
 * up their variant by key and attach stepper and action listeners that receive this adapter and
 * the row position. Favourite and recently-viewed rows filter their products against
 * basketQuantities in bindWidgetRow, while the featured row fills itself later from an
 * asynchronous Shopify query.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.ShopQuery;
import app.bootstrap.ShopifyResultHandler2;

import app.callbacks.RealmStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;

import app.belrito.callback.CallbackResult;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

import io.realm.f1_2;
import io.realm.n0_2;
import io.realm.x0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import core.TextStyler;
import core.RootClickListener;

import graph.ShopifyCall;

import network.ShopifyCallImpl;

import ui.listeners.TextBinder;
import ui.listeners.BasketStepperListener;
import ui.listeners.BasketActionListener;

import org.jetbrains.annotations.NotNull;

import app.data.Collection3;
import data.HomePage;
import app.data.MenuItem;
import app.data.Option;
import app.data.Product;
import data.Widget;

public class CommonBasketAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Marker strings stored in itemKeys for widget rows; they are compared against widget type
     * values from the home-page settings and again in getItemViewType.
     */
    private static final String FEATURED = "FEATURED";
    private static final String RECENTLY_VIEWED_TYPE = "RECENTLY_VIEWED";
    private static final String FAVORITE_TYPE = "FAVORITE";

    /**
     * Read once at construction from the first app settings record; it can be null, so each use
     * checks it first.
     */
    public HomePage homePage;
    public Context context;
    /**
     * Maps each basket key to its quantity and is replaced on every loadItems call;
     * onBindViewHolder reads quantities by the keys in itemKeys, so both must come from the same
     * loadItems call.
     */
    public LinkedHashMap<String, Integer> basketQuantities;
    /**
     * One entry per row: the basket keys in map order, or EMPTY_BASKET alone, followed by any
     * widget markers.
     */
    public ArrayList<String> itemKeys;
    public ShopneyProgressBar progressBar;
    /**
     * Added as the only basket row when the basket map is empty, so the list never has zero rows;
     * getItemViewType maps it to type 0.
     */
    private static final String EMPTY_BASKET = "EMPTY_BASKET";
    /**
     * Keyed by variant id (collection3.getId()), with the limit quantity as value; it is never
     * assigned in this class, and while it is null or empty no limit notice is shown.
     */
    public HashMap<String, Integer> productLimits;

    /**
     * homePage is read before loadItems because loadItems decides which widget rows to add from
     * it; context is used for inflation and image loading, and the featured row casts it to
     * BelritoBaseActivity.
     */
    public CommonBasketAdapter2(final Context context, final ShopneyProgressBar progressBar) {
        this.homePage = RealmStore.findFirstAppSettings(n0_2.b0()).getHomePage();
        this.progressBar = progressBar;
        this.context = context;
        loadItems();
    }

    /**
     * Rebuilds every row from current data. For example, with two basket items, active widgets
     * FAVORITE then FEATURED, a non-empty favourites list and isOnlyForEmptyBasket false, the keys
     * become [k1, k2, FAVORITE, FEATURED]; with the flag true the same basket gives [k1, k2], and
     * an empty basket gives [EMPTY_BASKET, FAVORITE, FEATURED].
     */
    public void loadItems() {
        this.basketQuantities = BelritoApplication.instance.getBasketItems();

        this.itemKeys = new ArrayList<>();
        if (this.basketQuantities.isEmpty()) {
            this.itemKeys.add(EMPTY_BASKET);
        } else {
            this.itemKeys.addAll(this.basketQuantities.keySet());
        }

        if (this.homePage != null && this.homePage.isWidgetsActive()) {
            // When the basket settings restrict widgets to an empty basket, widget rows are added
            // only if the map is empty; with null settings or the flag false, widgets are added
            // whatever the basket holds.
            if(this.homePage.getBasketSettings() != null && this.homePage.getBasketSettings().isOnlyForEmptyBasket()) {
                if(this.basketQuantities.isEmpty()) {
                    if(this.homePage.getWidgets() != null && this.homePage.getWidgets().size() > 0) {
                        // Widgets are appended in settings order, and inactive widgets or unknown
                        // types are skipped; two active widgets of one type would add two rows of
                        // that type.
                        for(Widget widget : (x0_2<Widget>) this.homePage.getWidgets()) {
                            if(widget.isActive()) {
                                if(widget.getType() != null && widget.getType().equals(FAVORITE_TYPE)) {
                                    // Favourite and recently-viewed rows are added only when their
                                    // source list is non-empty at this moment; the featured row is
                                    // added without a check because its products are fetched when
                                    // it is bound.
                                    if (!RealmStore.getFavouriteProducts(n0_2.b0()).isEmpty()) {
                                        this.itemKeys.add(FAVORITE_TYPE);
                                    }
                                } else if(widget.getType() != null && widget.getType().equals(RECENTLY_VIEWED_TYPE)) {
                                    if (!BelritoApplication.instance.getRecentlyViewedProducts().isEmpty()) {
                                        this.itemKeys.add(RECENTLY_VIEWED_TYPE);
                                    }
                                } else if(widget.getType() != null && widget.getType().equals(FEATURED)) {
                                    this.itemKeys.add(FEATURED);
                                }
                            }
                        }
                    }
                }
            } else if(this.homePage.getWidgets() != null && this.homePage.getWidgets().size() > 0) {
                for(Widget widget : (x0_2<Widget>) this.homePage.getWidgets()) {
                    if(widget.isActive()) {
                        if(widget.getType() != null && widget.getType().equals(FAVORITE_TYPE)) {
                            if (!RealmStore.getFavouriteProducts(n0_2.b0()).isEmpty()) {
                                this.itemKeys.add(FAVORITE_TYPE);
                            }
                        } else if(widget.getType() != null && widget.getType().equals(RECENTLY_VIEWED_TYPE)) {
                            if (!BelritoApplication.instance.getRecentlyViewedProducts().isEmpty()) {
                                this.itemKeys.add(RECENTLY_VIEWED_TYPE);
                            }
                        } else if(widget.getType() != null && widget.getType().equals(FEATURED)) {
                            this.itemKeys.add(FEATURED);
                        }
                    }
                }
            }

        }

        // Callers should go through loadItems after the basket changes so that the keys, the
        // quantities and the list refresh together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.itemKeys.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each marker gets its own type; any other key is treated as a basket entry (type 4), so a
        // basket key equal to a marker string would be shown as that marker's row.
        if(EMPTY_BASKET.equals(this.itemKeys.get(position))) {
            return 0;
        } else if(RECENTLY_VIEWED_TYPE.equals(this.itemKeys.get(position))) {
            return 1;
        } else if(FAVORITE_TYPE.equals(this.itemKeys.get(position))) {
            return 2;
        } else if(FEATURED.equals(this.itemKeys.get(position))) {
            return 3;
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder,
                                 final int position) {

        // The type is recomputed from position; this matches the holder's type because the mapping
        // depends only on itemKeys.
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                EmptyBasketHolder viewHolder = (EmptyBasketHolder) holder;

                viewHolder.itemView.findViewById(R.id.noProductLayout).setVisibility(View.VISIBLE);
                if (homePage != null && this.homePage.isWidgetsActive()) {
                    // A single row means no widget rows were added, so the empty state fills the
                    // whole list and offers the go-shopping button. Otherwise the widget version
                    // of the message is shown, the button is hidden, the divider is shown, and the
                    // height wraps so the widget rows below stay visible.
                    if (this.itemKeys.size() == 1) {
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductTv)).setText(
                                viewHolder.itemView.getContext().getString(
                                        R.string.empty_page_title_cart));
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductInfoTv)).setText(
                                viewHolder.itemView.getContext().getString(
                                        R.string.empty_page_message_cart));
                        viewHolder.itemView.findViewById(R.id.noProductBtn).setVisibility(View.VISIBLE);
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductBtn)).setText(
                                viewHolder.itemView.getContext().getString(
                                        R.string.cart_button_title_go_shopping));
                        AppUtils.setButtonBackground(((BelritoTextView) viewHolder.itemView.findViewById(
                                R.id.noProductBtn)), AppUtils.getThemeColor());
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductBtn)).setTextColor(
                                AppUtils.getThemeTextColor());
                        viewHolder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
                        // MATCH_PARENT lets the lone row fill the list's height.
                        viewHolder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductTv)).setText(
                                viewHolder.itemView.getContext().getString(
                                        R.string.empty_page_title_cart));
                        ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductInfoTv)).setText(
                                viewHolder.itemView.getContext().getString(
                                        R.string.empty_page_message_cart_widget));
                        viewHolder.itemView.findViewById(R.id.noProductBtn).setVisibility(View.GONE);
                        viewHolder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                        viewHolder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                } else {
                    ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductTv)).setText(
                            viewHolder.itemView.getContext().getString(
                                    R.string.empty_page_title_cart));
                    ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductInfoTv)).setText(
                            viewHolder.itemView.getContext().getString(
                                    R.string.empty_page_message_cart));
                    // With no home page or inactive widgets, no widget rows can exist, so the same
                    // full-height state with the button is used.
                    viewHolder.itemView.findViewById(R.id.noProductBtn).setVisibility(View.VISIBLE);
                    viewHolder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
                    ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductBtn)).setText(
                            viewHolder.itemView.getContext().getString(
                                    R.string.cart_button_title_go_shopping));
                    AppUtils.setButtonBackground(((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductBtn)), AppUtils.getThemeColor());
                    ((BelritoTextView) viewHolder.itemView.findViewById(R.id.noProductBtn)).setTextColor(AppUtils.getThemeTextColor());
                    viewHolder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                // The click handler gets this adapter; it is set on every bind whether or not the
                // button is visible.
                viewHolder.itemView.findViewById(R.id.noProductBtn).setOnClickListener(new com.facebook.login.e_2(this));
                break;
            }
            case 4: {
                BasketHolder viewHolder = (BasketHolder) holder;
                // The row's key identifies the variant; if no variant is found, nothing in the row
                // is rebound and the listeners are not replaced.
                Collection3 collection3 = RealmStore.findVariantByUniqueId(
                        n0_2.b0(), this.itemKeys.get(position));

                if (collection3 != null) {
                    String optionValue = collection3.getOptionValue();

                    // The vendor flag is true only when the variant has a vendor; a null result
                    // falls back to the store name in app settings, and if both are null the text
                    // is left as it was.
                    String data = AppUtils.getStoreName(collection3,
                            true, !TextUtils.isEmpty(collection3.getVendor()));

                    if (data != null) {
                        viewHolder.storeName.setText(data);
                    } else {
                        String systemData = RealmStore.findFirstAppSettings(n0_2.b0()).getStoreName();
                        if(systemData != null) {
                            viewHolder.storeName.setText(systemData);
                        }
                    }
                    viewHolder.productName.setText(TextUtils.isEmpty(collection3.getProductName()) ? "" : collection3.getProductName());
                    // The variant label is hidden when there is no option value, so rows without
                    // variants take less space.
                    if (TextUtils.isEmpty(optionValue)) {
                        viewHolder.variantsName.setVisibility(View.GONE);
                    } else {
                        viewHolder.variantsName.setVisibility(View.VISIBLE);
                        viewHolder.variantsName.setText(TextUtils.isEmpty(optionValue) ? "" : optionValue);
                    }
                    // The price is cleared when there is no price data, so a recycled holder does
                    // not keep another product's price.
                    if (collection3.getPriceData() != null) {
                        viewHolder.priceText.setText(AppUtils.formatPrice(collection3.getPrice(), collection3.getCurrencyCode()));
                    } else {
                        viewHolder.priceText.setText("");
                    }
                    // The key comes from basketQuantities itself, so the lookup finds a value to
                    // unbox.
                    int quantity = this.basketQuantities.get(this.itemKeys.get(position));
                    viewHolder.amountText.setText(String.valueOf(quantity));

                    // The limit notice appears only when productLimits holds this variant's id.
                    // The resource text has two placeholder tokens: the first is replaced by the
                    // limit and the second by the current quantity, so a limit of 3 with quantity
                    // 2 puts 3 and 2 into the text. A quantity below 1 replaces the whole text
                    // with the capitalised sold-out label.
                    if(this.productLimits != null && this.productLimits.size() > 0) {
                        if(this.productLimits.keySet().contains(collection3.getId())) {
                            viewHolder.oldAmountText.setVisibility(View.VISIBLE);
                            String title = BelritoApplication.instance.getResources().getString(R.string.basket_quantity_update);
                            title =  title.replace("\u00a3#$",
                                    String.valueOf(this.productLimits.get(collection3.getId())));
                            title =  title.replace("$#\u00a3",
                                    String.valueOf(quantity));
                            if(quantity < 1) {
                                title =  AppUtils.toCapitalize(
                                        BelritoApplication.instance.getResources().getString(R.string.product_list_text_sold_out));
                            }

                            viewHolder.oldAmountText.setText(title);
                        } else {
                            viewHolder.oldAmountText.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.oldAmountText.setVisibility(View.GONE);
                    }

                    // The first image is loaded with Glide's DATA disk cache strategy, which
                    // caches the unmodified source data; the strategy is set before configure()
                    // and into() run. Without images a bundled drawable is loaded, so a recycled
                    // row never keeps another product's picture.
                    if (collection3.getImages() != null && collection3.getImages().size() > 0) {

                        ImageRequest newRequest = ImageLoader.with(
                                this.context)
                                .load(((Option) collection3.getImages().get(0)).getUrl());

                        newRequest.diskCacheStrategy = DiskCacheStrategy.DATA;

                        newRequest.configure();

                        newRequest.into(viewHolder.productImage);
                    } else {
                        ImageLoader.with(this.context)
                                .loadResource(R.drawable.no_product_icon).into(viewHolder.productImage);
                    }

                    // Stepper mode 0 is attached to plus and 1 to minus; action mode 0 goes to the
                    // amount text and 1 to delete. Each listener holds this adapter and the
                    // position captured at bind time.
                    viewHolder.plusButton.setOnClickListener(
                            new BasketStepperListener(this, position, viewHolder, collection3, 0));
                    viewHolder.amountText.setOnClickListener(
                            new BasketActionListener(this, position, collection3, 0));
                    viewHolder.minusButton.setOnClickListener(
                            new BasketStepperListener(this, position, viewHolder, collection3, 1));
                    viewHolder.root.setOnClickListener(
                            new RootClickListener(this, collection3));
                    viewHolder.deleteButton.setOnClickListener(
                            new BasketActionListener(this, position, collection3, 1));
                }
                break;
            }
            case 3: {
                // The featured row has no local product list; its products come back
                // asynchronously, and CallbackResult receives the title view and the holder to
                // fill.
                FeaturedProductHolder viewHolder = (FeaturedProductHolder) holder;

                // widget title
                BelritoTextView widgetTitleTv =
                        (BelritoTextView) viewHolder.itemView.findViewById(
                                R.id.widgetTitleTv);
                widgetTitleTv.applyFont(
                        context,
                        AppUtils.getFontPath(context, FontStyle.MEDIUM.toString()));
                // The title is cleared first, so a recycled holder does not show an old title
                // while the query is pending.
                widgetTitleTv.setText("");
                if(this.homePage != null && this.homePage.getWidgets() != null) {
                    String title = "";
                    // The loop does not stop at the first match and ignores isActive, so the value
                    // of the last FEATURED widget is used as the title.
                    for(Widget widget : (x0_2<Widget>) this.homePage.getWidgets()) {
                        if(FEATURED.equals(widget.getType())) {
                            title = widget.getValue();
                        }
                    }

                    // With an empty widget value no query is sent and the row keeps its blank
                    // title. Otherwise the value is turned into a collection id, a ShopQuery is
                    // built with that id and 6, and the call is enqueued with a handler bound to
                    // the activity. Each bind sends a new query.
                    if(!TextUtils.isEmpty(title)) {
                        // The cast assumes the adapter was created with a BelritoBaseActivity
                        // context. Any other context throws here.
                        BelritoBaseActivity activity = (BelritoBaseActivity) this.context;
                        String collectionId = AppUtils.toCategoryId(title);
                        CallbackResult callbackResult = new CallbackResult(this, widgetTitleTv, viewHolder);
                        com.shopify.buy3.b_2.ba_2 query =
                                com.shopify.buy3.b_2.c(AppUtils.getQueryContext(),
                                        new ShopQuery(collectionId, 6));
                        ShopifyCall call =
                                BelritoApplication.instance.getGraphClient().queryGraph(query);
                        ShopifyResultHandler2 callback =
                                new ShopifyResultHandler2(query, callbackResult, activity);

                        ((ShopifyCallImpl) call).enqueue(callback);
                    }
                }
                break;
            }
            case 2: {
                FavoritesProductsHolder viewHolder = (FavoritesProductsHolder) holder;
                // The list is copied because bindWidgetRow removes items from it, and the stored
                // favourites must stay unchanged.
                final ArrayList<Product> items = new ArrayList<>(RealmStore.getFavouriteProducts(n0_2.b0()));

                // widget title
                BelritoTextView widgetTitleTv =
                        viewHolder.itemView.findViewById(
                                R.id.widgetTitleTv);
                TextStyler.apply(
                        FontStyle.MEDIUM,
                        context,
                        widgetTitleTv,
                        context);
                // A default title is set first; any FAVORITES menu item with a non-empty title
                // overrides it, and the last such item wins.
                widgetTitleTv.setText(
                        context.getString(R.string.my_profile_action_button_title_my_favorites));

                f1_2<MenuItem> actionsModels =
                        RealmStore.getSortedMessages(n0_2.b0());

                for (MenuItem menuItem : actionsModels) {
                    if ("FAVORITES".equals(menuItem.getType()) && !TextUtils.isEmpty(
                            menuItem.getTitle())) {
                        widgetTitleTv.setText(menuItem.getTitle());
                    }
                }

                bindWidgetRow(items, viewHolder.itemView);
                break;
            }
            case 1: {
                RecentlyProductHolder viewHolder = (RecentlyProductHolder) holder;

                // widget title
                BelritoTextView widgetTitleTv =
                        viewHolder.itemView.findViewById(
                                R.id.widgetTitleTv);
                    // The default title is set before the menu-item loop, so any RECENTLY_VIEWED
                    // menu item with a non-empty title replaces it; the last match wins.
                    widgetTitleTv.setText(
                            context.getString(R.string.my_profile_action_button_title_recently_viewed));
                widgetTitleTv.applyFont(
                        context,
                        AppUtils.getFontPath(context,FontStyle.MEDIUM.toString()));

                f1_2<MenuItem> actionsModels =
                        RealmStore.getSortedMessages(n0_2.b0());

                for (MenuItem menuItem : actionsModels) {
                    if ("RECENTLY_VIEWED".equals(menuItem.getType()) && !TextUtils.isEmpty(
                            menuItem.getTitle())) {
                        ((BelritoTextView) viewHolder.itemView.findViewById(
                                R.id.widgetTitleTv)).setText(menuItem.getTitle());
                    }
                }

                // The list is copied for the same reason as the favourites list: bindWidgetRow
                // removes items from it.
                final ArrayList<Product> items =
                        new ArrayList<>(BelritoApplication.instance.getRecentlyViewedProducts());

                bindWidgetRow(items, viewHolder.itemView);
                break;
            }
        }
    }

    /**
     * Removes products that are unavailable or already in the basket, then shows the remainder in
     * a horizontal list or collapses the row. For example, with A available and in the basket, B
     * unavailable and C available, removeItems becomes [B, A] and only C is shown; if nothing
     * remains, the row is collapsed to zero height with no margins.
     */
    public final void bindWidgetRow(final ArrayList<Product> items, final View itemView) {

        // unavailable products and products already in the basket are not shown
        ArrayList<Product> removeItems = new ArrayList<>();

        for (Product product : items) {
            if (!product.isAvailable() &&
                    !removeItems.contains(product)) {
                removeItems.add(product);
            }
        }

        // For each basket key, the variant is looked up once per product and its product id is
        // compared to the product's id; a key with no variant is compared against an empty string.
        // A product may be added to removeItems more than once, and removeAll handles the
        // duplicates.
        if (!this.basketQuantities.isEmpty()) {
            for (String item : this.basketQuantities.keySet()) {
                for (Product product : items) {
                    Collection3 collection3 =
                            RealmStore.findVariant(
                                    n0_2.b0(),
                                    item);
                    String productId =
                            collection3 != null ? collection3.getProductId() : "";

                    if (product.getId().equals(productId)) {
                        removeItems.add(product);
                    }
                }
            }
        }

        if (!removeItems.isEmpty()) {
            items.removeAll(removeItems);
        }

        // The 20dp top margin is converted to pixels for this device. A new BasketWidgetAdapter
        // and LinearLayoutManager are attached on every bind, so the inner list always reflects
        // the filtered items.
        if (items.size() > 0) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(
                    0, AppUtils.dpToPx(itemView.getContext(),
                            20), 0, 0);
            itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            //                                widget recycler view
            BasketWidgetAdapter adapter =
                    new BasketWidgetAdapter(this.context,
                            items);
            RecyclerView widgetRv =
                    (RecyclerView) itemView.findViewById(
                            R.id.widgetRv);
            itemView.findViewById(R.id.widgetTitleTv).setVisibility(
                    View.VISIBLE);
            widgetRv.setLayoutManager(
                    new LinearLayoutManager(this.context,
                            LinearLayoutManager.HORIZONTAL, false));
            widgetRv.setAdapter(adapter);
        } else {
            //                                hide whole layout
            itemView.getLayoutParams().height = 0;
            // Height, title and margins are all reset, because a recycled holder that last showed
            // products would otherwise keep its top margin and visible title.
            itemView.findViewById(R.id.widgetTitleTv).setVisibility(
                    View.GONE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(
                    0, 0, 0, 0);
        }
    }

    /**
     * The cases use the same numbers as getItemViewType. The three widget types inflate the same
     * basket_widgets_layout and differ only in their holder class, which is what onBindViewHolder
     * casts to.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View itemView;

        switch (viewType) {
            case 4: {
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_basket, parent, false);
                return new BasketHolder(itemView, context);
            }
            case 3: {
                itemView = LayoutInflater.from(this.context).inflate(R.layout.basket_widgets_layout, parent, false);
                return new FeaturedProductHolder(itemView);
            }
            case 2: {
                itemView = LayoutInflater.from(this.context).inflate(R.layout.basket_widgets_layout, parent, false);
                return new FavoritesProductsHolder(itemView);
            }
            case 1: {
                itemView = LayoutInflater.from(this.context).inflate(R.layout.basket_widgets_layout, parent, false);
                return new RecentlyProductHolder(itemView);
            }
            case 0: {
                itemView = LayoutInflater.from(this.context).inflate(R.layout.basket_empty_layout, parent, false);
                return new EmptyBasketHolder(itemView);
            }
            default: {
                return new BasketHolder(null, context);
            }
        }
    }

    /**
     * Holds the views of one basket row. The root view is cast to LinearLayout, so the root of
     * item_basket must be a LinearLayout. Fonts are applied once here rather than on every bind.
     */
    public static class BasketHolder extends RecyclerView.ViewHolder {

        public ImageView productImage;
        public BelritoTextView storeName;
        public BelritoTextView productName;
        public LinearLayout root;
        public BelritoTextView variantsName;
        public BelritoTextView priceText;
        public ImageView minusButton;
        public ImageView plusButton;
        public ImageView deleteButton;
        public BelritoTextView amountText;
        /**
         * Shows the quantity-limit or sold-out notice set in onBindViewHolder; it is hidden when
         * no limit applies.
         */
        public BelritoTextView oldAmountText;
        public BelritoTextView quantityText;
        public Context context;

        public BasketHolder(View itemView, Context context) {
            super(itemView);
            this.root = (LinearLayout) itemView;
            this.variantsName = itemView.findViewById(R.id.productVariantsName);
            this.productImage = itemView.findViewById(R.id.product_image);
            this.storeName = itemView.findViewById(R.id.store_name);
            this.productName = itemView.findViewById(R.id.product_name);
            this.priceText = itemView.findViewById(R.id.price);
            this.amountText = itemView.findViewById(R.id.amount);
            this.oldAmountText = itemView.findViewById(R.id.oldAmount);
            this.quantityText = itemView.findViewById(R.id.quantity_tv);
            this.minusButton = itemView.findViewById(R.id.minus);
            this.plusButton = itemView.findViewById(R.id.plus);
            this.deleteButton = itemView.findViewById(R.id.delete);
            this.context = context;

            TextStyler.apply(
                    FontStyle.DEFAULT,
                    this.context,
                    this.variantsName,
                    context);
            TextStyler.apply(
                    FontStyle.MEDIUM,
                    this.context,
                    this.priceText,
                    context);
            TextStyler.apply(
                    FontStyle.MEDIUM,
                    this.context,
                    this.amountText,
                    context);
            TextStyler.apply(
                    FontStyle.DEFAULT,
                    this.context,
                    this.oldAmountText,
                    context);
            TextStyler.apply(
                    FontStyle.DEFAULT,
                    this.context,
                    this.quantityText,
                    context);
            TextStyler.apply(
                    FontStyle.MEDIUM,
                    this.context,
                    this.productName,
                    context);
            TextStyler.apply(
                    FontStyle.DEFAULT,
                    this.context,
                    this.storeName,
                    context);
        }
    }

    /**
     * Styles the empty-state title, message and button once at creation; onBindViewHolder only
     * sets their text, visibility and colours.
     */
    public static class EmptyBasketHolder extends RecyclerView.ViewHolder {

        public EmptyBasketHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            TextStyler.apply(FontStyle.MEDIUM,
                    itemView.getContext(),
                    ((BelritoTextView) itemView.findViewById(R.id.noProductTv)),
                            itemView.getContext());
            TextStyler.apply(FontStyle.DEFAULT,
                    itemView.getContext(), ((BelritoTextView) itemView.findViewById(R.id.noProductInfoTv)),
                            itemView.getContext());
            TextBinder.bindText(FontStyle.MEDIUM, itemView.getContext(),
                    ((BelritoTextView) itemView.findViewById(R.id.noProductBtn)), itemView.getContext(), 0.125F);
        }
    }

    /**
     * The widget holders exist so each widget type has its own class for the casts in
     * onBindViewHolder; their content is bound there through bindWidgetRow or the featured query.
     */
    public class RecentlyProductHolder extends RecyclerView.ViewHolder {
        public RecentlyProductHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView widgetRv =
                    (RecyclerView) itemView.findViewById(
                            R.id.widgetRv);
        }
    }

    public class FavoritesProductsHolder extends RecyclerView.ViewHolder {
        public FavoritesProductsHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView widgetRv =
                    (RecyclerView) itemView.findViewById(
                            R.id.widgetRv);
        }
    }

    public class FeaturedProductHolder extends RecyclerView.ViewHolder {
        public FeaturedProductHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView widgetRv =
                    (RecyclerView) itemView.findViewById(
                            R.id.widgetRv);
        }
    }
}
