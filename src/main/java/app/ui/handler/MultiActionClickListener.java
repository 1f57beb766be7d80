/*
 * A click listener that puts eleven unrelated actions into one class: each constructor overload
 * records an action code from 0 to 10 along with its target, and onClick switches on the code and
 * casts the target back. Filter fragments either commit their selection to the hosting
 * CommonFiltersActivity and go back, or reset their range inputs. The other codes dismiss a dialog
 * builder, call into a player object, go back, open feedback or login for a product, toggle a
 * product's favourite flag, or show sort views. A favourite toggle for a product not yet stored
 * locally finishes later, in a ProductDetailTabsCallback.
 */
package app.ui.handler;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.bootstrap.AppInitializer;

import app.callbacks.RealmStore;

import com.google.android.exoplayer2.w_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.filters.FilterColorTypeFragment;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import app.data.AppConfig;
import app.data.Product;

import app.product.detail.ProductDetailTabsCallback;

import ids.GlobalId;

import io.realm.n0_2;

import java.util.Locale;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Only the constructors set this value. onClick depends on it matching the runtime type of
     * target, or the cast throws ClassCastException.
     */
    public final int action;

    public final Object target;

    public MultiActionClickListener(w_2 player) {
        this.action = 6;
        this.target = player;
    }

    public MultiActionClickListener(FilterCategoriesFragment fragment) {
        this.action = 0;
        this.target = fragment;
    }

    public MultiActionClickListener(FilterColorTypeFragment fragment) {
        this.action = 1;
        this.target = fragment;
    }

    public MultiActionClickListener(FilterListTypeFragment fragment) {
        this.action = 2;
        this.target = fragment;
    }

    public MultiActionClickListener(FilterRangeTypeFragment fragment) {
        this.action = 3;
        this.target = fragment;
    }

    public MultiActionClickListener(FilterVendorTypeFragment fragment) {
        this.action = 4;
        this.target = fragment;
    }

    public MultiActionClickListener(BelritoAlertDialogBuilder builder) {
        this.action = 5;
        this.target = builder;
    }

    public MultiActionClickListener(Theme5MainTabbarActivity activity) {
        this.action = 7;
        this.target = activity;
    }

    public MultiActionClickListener(Theme5ProductDetailActivity activity) {
        this.action = 8;
        this.target = activity;
    }

    public MultiActionClickListener(Theme5ItemListAdapter.ItemListHolder holder) {
        this.action = 9;
        this.target = holder;
    }

    public MultiActionClickListener(Theme5CategoryFragment fragment) {
        this.action = 10;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FilterCategoriesFragment filterCategoriesFragment = (FilterCategoriesFragment) this.target;
                // The category choice is applied only when loading has finished, that is, when the
                // progress bar is GONE. Clicks while the bar is VISIBLE or INVISIBLE are ignored.
                if (filterCategoriesFragment.progressBar.getVisibility() == View.GONE) {
                    ((CommonFiltersActivity) filterCategoriesFragment.getActivity()).categoryApplied = true;
                    filterCategoriesFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 1:
                // Commits the colour selection: removeFilter runs for this key first, then the
                // fragment's selectedItems are added, filtersChanged is set and the screen closes
                // through onBackPressed.
                FilterColorTypeFragment filterColorTypeFragment = (FilterColorTypeFragment) this.target;
                ((CommonFiltersActivity) filterColorTypeFragment.getActivity()).removeFilter(filterColorTypeFragment.filterKey);
                ((CommonFiltersActivity) filterColorTypeFragment.getActivity()).selectedFilters.addAll(filterColorTypeFragment.selectedItems);
                ((CommonFiltersActivity) filterColorTypeFragment.getActivity()).filtersChanged = true;
                filterColorTypeFragment.getActivity().onBackPressed();
                return;
            case 2:
                // The same commit sequence as the colour case, for a list-type filter.
                FilterListTypeFragment filterListTypeFragment = (FilterListTypeFragment) this.target;
                ((CommonFiltersActivity) filterListTypeFragment.getActivity()).removeFilter(filterListTypeFragment.filterKey);
                ((CommonFiltersActivity) filterListTypeFragment.getActivity()).selectedFilters.addAll(filterListTypeFragment.selectedItems);
                ((CommonFiltersActivity) filterListTypeFragment.getActivity()).filtersChanged = true;
                filterListTypeFragment.getActivity().onBackPressed();
                return;
            case 3:
                FilterRangeTypeFragment filterRangeTypeFragment = (FilterRangeTypeFragment) this.target;
                Objects.requireNonNull(filterRangeTypeFragment);
                // With Shopify filtering or Searchanise enabled, a reset means dropping this range
                // filter from the activity and going back. Otherwise the fragment stays open and
                // only its inputs are reset.
                if (AppConfig.isShopifyFilterEnabled() || AppConfig.isSearchaniseEnabled()) {
                    ((CommonFiltersActivity) filterRangeTypeFragment.getActivity()).removeFilter(filterRangeTypeFragment.filterKey);
                    ((CommonFiltersActivity) filterRangeTypeFragment.getActivity()).filtersChanged = true;
                    filterRangeTypeFragment.getActivity().onBackPressed();
                    return;
                }
                // The hints are rebuilt by formatting minValue and maxValue, and then the typed
                // text is cleared so the fields show those hints again.
                filterRangeTypeFragment.minInput.setHint("" + String.format(new Locale("", ""), "", filterRangeTypeFragment.minValue));
                filterRangeTypeFragment.maxInput.setHint("" + String.format(new Locale("", ""), "", filterRangeTypeFragment.maxValue));
                filterRangeTypeFragment.minInput.setText("");
                filterRangeTypeFragment.maxInput.setText("");
                return;
            case 4:
                FilterVendorTypeFragment filterVendorTypeFragment = (FilterVendorTypeFragment) this.target;
                ((CommonFiltersActivity) filterVendorTypeFragment.getActivity()).removeFilter(filterVendorTypeFragment.filterKey);
                return;
            // Action 5 dismisses the wrapped dialog builder and does nothing else.
            case 5:
                ((BelritoAlertDialogBuilder) this.target).dismiss();
                return;
            case 6:
                // Action 6 works on the wrapped object alone: it reads S, adds 10000 and passes
                // the sum to Y.
                w_2 player = (w_2) this.target;
                player.Y(player.S() + 10000);
                return;
            // Action 7 forwards the click to the tabbar activity's back handling.
            case 7:
                Theme5MainTabbarActivity theme5MainTabbarActivity = (Theme5MainTabbarActivity) this.target;
                theme5MainTabbarActivity.onBackPressed();
                return;
            case 8:
                Theme5ProductDetailActivity theme5ProductDetailActivity = (Theme5ProductDetailActivity) this.target;
                int requestCode = Theme5ProductDetailActivity.defaultRequestCode;
                Objects.requireNonNull(theme5ProductDetailActivity);
                // Logged-in users go to the message screen in feedback mode, and other users go to
                // login with type productDetail. Both intents carry the product id, so the
                // activity's product must be set.
                if (BelritoApplication.instance.loggedIn) {
                    Intent intent = new Intent(theme5ProductDetailActivity, (Class<?>) MessageScreenActivity.class);
                    intent.putExtra("productId", theme5ProductDetailActivity.product.getId());
                    intent.putExtra("type", "feedback");
                    theme5ProductDetailActivity.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(theme5ProductDetailActivity, (Class<?>) CommonLoginActivity.class);
                intent2.putExtra("productId", theme5ProductDetailActivity.product.getId());
                intent2.putExtra("type", "productDetail");
                theme5ProductDetailActivity.startActivity(intent2);
                return;
            case 9:
                Theme5ItemListAdapter.ItemListHolder itemListHolder = (Theme5ItemListAdapter.ItemListHolder) this.target;
                Theme5ItemListAdapter theme5ItemListAdapter = itemListHolder.adapter;
                ShopneyFavoriteView shopneyFavoriteView = itemListHolder.favoriteView;
                Product product = itemListHolder.item;
                Objects.requireNonNull(theme5ItemListAdapter);
                // The product is looked up again in the local store by id. The stored copy's flag
                // is the one that gets inverted and reported to the adapter, not the holder's
                // item.
                Product findProductById = RealmStore.findProductById(n0_2.b0(), product.getId());
                if (findProductById != null) {
                    boolean favourite = findProductById.isFavourite();
                    RealmStore.setProductFavourite(n0_2.b0(), findProductById, !favourite);
                    // Analytics receives the holder's item, while the adapter update uses the id
                    // of the stored copy.
                    AnalyticsManager.getInstance().trackFavourite(product);
                    theme5ItemListAdapter.updateProduct(findProductById.getId(), false);
                    shopneyFavoriteView.refresh();
                    return;
                }
                // Product is not stored locally yet: load it first, then update the favourite state
                AlertDialog progressDialog = AppUtils.createProgressDialog(theme5ItemListAdapter.context);
                // The dialog is shown before the load starts and is handed to the callback
                // together with the adapter, product and favourite view, which the callback uses
                // when the load returns.
                progressDialog.show();
                AppInitializer.loadProductById(new GlobalId(product.getId()), new ProductDetailTabsCallback(theme5ItemListAdapter, progressDialog, product, shopneyFavoriteView));
                return;
            default:
                // The default case covers action 10 and only calls showSortViews on the fragment.
                Theme5CategoryFragment theme5CategoryFragment = (Theme5CategoryFragment) this.target;
                String pendingFilter = Theme5CategoryFragment.pendingFilter;
                theme5CategoryFragment.showSortViews();
                return;
        }
    }
}
