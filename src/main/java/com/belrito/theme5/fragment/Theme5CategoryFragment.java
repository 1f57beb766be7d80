/*
 * Shows a two-column product grid filled from one of four sources named by the "source" argument:
 * stored favourites, recently viewed products, a search on userId, or a category, which becomes
 * all products when the id is empty or "all". Network loads go through AppInitializer with the
 * callback from listener(), which posts to the main thread and hands each page to BackgroundTask
 * along with hasNext and the next cursor. pageToken is the shared paging state: null means the
 * next request is for the first page, and resetAdapter or a reset load sets it back to null.
 */
package com.belrito.theme5.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import app.bootstrap.AppInitializer;
import app.callbacks.ProductsLoadListener;
import app.callbacks.RealmStore;
import app.data.Product;
import app.data.ProductSortOption;
import app.signature.BackgroundTask;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.view.QuickSortView;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import search.result.FilterItem;

import app.ui.handler.MultiActionClickListener;
import category.CategoryClickListener;
import category.CategoryFragmentHolder;
import category.CategoryProductClickListener;
import category.CategoryScrollListener;
import category.CategorySortListener;

/** Product grid of a category: pages loaded through AppInitializer, quick sort and empty state. */
public class Theme5CategoryFragment extends BaseListFragment {
    /** Filter waiting to be applied; dropped once a product of the list changes. */
    public static String pendingFilter;

    /**
     * Collection id sent with category queries; set to null on the all-products path, and
     * applyFilters reloads only while it is non-null.
     */
    public String categoryId;
    /**
     * Read from the arguments; on the SEARCH source it is the value handed to
     * AppInitializer.searchProducts.
     */
    public String userId;
    /**
     * Passed unchanged to every AppInitializer call; nothing in this class assigns it, so it stays
     * null unless set from outside.
     */
    public ProductSortOption sortOption;
    public String sortLabel;
    public int currentPage;
    public int pageNumber;
    /**
     * Cursor sent with the next category or all-products query; null asks for the first page, and
     * listener() also reads null as the first page.
     */
    public String pageToken;
    /** The last answer had a next page; false once the last page is in. */
    public Boolean canLoadMore = false;
    /** Where the list comes from: CATEGORY, SEARCH, RECENTLY_VIEWED or FAVORITES. */
    public String source = "CATEGORY";
    /** Paging probe of the scroll listener: visible children and first visible position. */
    public int cursor, sortKey;
    public GridLayoutManager layoutManager;
    /** What the filter screen reads of this list: its filter groups, its product count and the chosen filters. */
    public Bundle filterInfo = new Bundle();
    public List<Object> cachedItems;
    public RecyclerView recyclerView;
    /**
     * Replaced as a whole by resetAdapter; isListInitialized only checks that it is non-null,
     * which holds from onCreateView on.
     */
    public RecyclerView.Adapter adapter;
    public View rootLayout, progressBar, emptyLayout;
    public QuickSortView quickSortView;
    /** The shimmer shown while the first page loads, and the pull-to-refresh control. */
    public Object loadingIndicator, quickSortListener;

    /**
     * Arguments are read before the views are wired, and resetAdapter runs before the source is
     * chosen, because every load below needs the adapter in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.fragment_category_theme5, container, false);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            userId = getArguments().getString("userId");
            // A missing "source" argument keeps the default CATEGORY.
            source = getArguments().getString("source", source);
        }
        recyclerView = rootLayout.findViewById(R.id.recyclerView);
        progressBar = rootLayout.findViewById(R.id.progressBar);
        emptyLayout = rootLayout.findViewById(R.id.emptyLayout);
        quickSortView = rootLayout.findViewById(R.id.quickSortView);
        // Two products per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        // Both quick-sort buttons use the same listener class, told apart only by the integer
        // argument.
        quickSortView.findViewById(R.id.sortButton).setOnClickListener(new CategoryProductClickListener(this, 1));
        quickSortView.findViewById(R.id.filterButton).setOnClickListener(new CategoryProductClickListener(this, 0));
        rootLayout.findViewById(R.id.backButton).setOnClickListener(new CategoryClickListener(this, 1));
        rootLayout.findViewById(R.id.sortToggle).setOnClickListener(new MultiActionClickListener(this));
        quickSortView.sortStateListener = new CategorySortListener(this);
        // Must precede the loads: loadProducts casts adapter to Theme5ItemListAdapter and clears
        // it.
        resetAdapter();
        // Stored sources are checked first, then search, so a category id is ignored whenever
        // source is FAVORITES, RECENTLY_VIEWED or SEARCH.
        if ("FAVORITES".equals(source) || "RECENTLY_VIEWED".equals(source)) {
            // The stored favourites or the products viewed in this run: one page, nothing more to load.
            List stored = new ArrayList<>("FAVORITES".equals(source) ? RealmStore.getFavouriteProducts(Realm.b0())
                    : BelritoApplication.instance.getRecentlyViewedProducts());
            // The copy is passed as both list arguments with hasNext false and a null cursor, the
            // same argument shape listener() uses for network pages.
            new BackgroundTask(this, stored, stored, false, null).run();
        } else if ("SEARCH".equals(source)) {
            loadSearchResults();
        } else if (TextUtils.isEmpty(categoryId) || "all".equals(categoryId)) {
            categoryId = null;
            loadAllProducts();
        } else {
            // reset is true, so the fresh adapter is cleared and pageToken nulled before the first
            // page is requested.
            loadProducts(progressBar, true, sortOption, quickSortListener);
        }
        return rootLayout;
    }

    public boolean isListInitialized() {
        return adapter != null;
    }

    /** A fresh empty list; the next load starts from the first page. */
    public void resetAdapter() {
        // The adapter is always given "CATEGORY", whatever this fragment's source is.
        adapter = new Theme5ItemListAdapter(getActivity(), new ArrayList<Product>(), "CATEGORY");
        recyclerView.setAdapter(adapter);
        // Without this the next load would continue from the old list's cursor.
        pageToken = null;
    }

    /** Loads the next page (or the first one when reset) with the sort and the filters; the result lands in BackgroundTask. */
    public void loadProducts(View progressBar, boolean reset, ProductSortOption sortOption, Object quickSortListener) {
        // A reset empties the shown list and drops the cursor, so the request below asks for the
        // first page.
        if (reset) {
            ((Theme5ItemListAdapter) adapter).clear();
            pageToken = null;
        }
        // Only turned visible here; the view passed in is the one shown.
        progressBar.setVisibility(View.VISIBLE);
        // filters comes from the base class; isFilterActive treats both null and empty as no
        // filter.
        AppInitializer.searchWithFilters(getActivity(), pageToken, categoryId, listener(), sortOption, null, filters);
    }

    /** The filter path's next page: the same query with the filters applied. */
    public void loadFilterProducts(View progressBar, boolean reset, ProductSortOption sortOption, Object quickSortListener) {
        loadProducts(progressBar, reset, sortOption, quickSortListener);
    }

    public void loadCategoryProducts() {
        // reset false keeps the list and the current pageToken, so this asks for the page after
        // the last one taken.
        loadProducts(progressBar, false, sortOption, quickSortListener);
    }

    /** The shop's products without a collection; the page's cursor goes in the query. */
    public void loadAllProducts() {
        progressBar.setVisibility(View.VISIBLE);
        // Sends no category and no filters; pageToken and sortOption shape the request.
        AppInitializer.fetchProducts(getActivity(), pageToken, sortOption, listener(), null);
    }

    /** The next page of a search for userId (the searched text on this list). */
    public void loadSearchResults() {
        progressBar.setVisibility(View.VISIBLE);
        // Sends userId with sortOption and filters; every paging argument is null.
        AppInitializer.searchProducts(getActivity(), userId, null, null, null, sortOption, listener(), null, filters);
    }

    /** Each page goes to BackgroundTask; the first page's filter groups and count are kept for the filter screen. */
    ProductsLoadListener listener() {
        // The callback may arrive off the main thread, so all handling is posted to the main
        // looper before views or BackgroundTask are touched.
        return (products, cursor, total, hasNext, groups, count) -> new Handler(Looper.getMainLooper()).post(() -> {
            // Groups are recorded only while pageToken is still null, that is, for the first-page
            // request that follows a reset or a fresh adapter.
            if (groups != null && pageToken == null) {
                filterInfo.putSerializable("allShopifyFilterList", new ArrayList<>(groups));
                // A null total is stored as 0; unboxing null straight into putInt would throw.
                filterInfo.putInt("totalSearchCount", total == null ? 0 : total);
            }
            // products goes in as both list arguments, with the answer's hasNext and next cursor.
            new BackgroundTask(this, (List) products, (List) products, hasNext, cursor).run();
        });
    }

    /** The filter screen's choice (its result to request 100): the collection's products load again with it. */
    public void applyFilters(ArrayList<FilterItem> chosen) {
        // Stored before the reload so that loadProducts sends the new choice.
        filters = chosen;
        filterInfo.putSerializable("selectedFilterList", chosen);
        // Search, favourites and all-products lists keep the choice in filterInfo but are not
        // reloaded here.
        if (categoryId != null) {
            loadProducts(progressBar, true, sortOption, quickSortListener);
        }
    }

    public boolean isFilterActive() {
        return filters != null && !filters.isEmpty();
    }

    public Context getCurrentContext() {
        return getActivity();
    }

    /** The sort chooser: the picked order reloads the list from its first page. */
    public void handleActionClick() {
        String[] labels = getResources().getStringArray(R.array.product_collection_sort_list);
        new AlertDialog.Builder(getActivity()).setItems(labels, (dialog, which) -> {
            ProductSortOption option = new ProductSortOption();
            // which is the tapped row index; the label comes from the same array index, so the
            // array order must follow applySortOption's indices.
            option.applySortOption(which, false, false);
            option.label = labels[which];
            // The picked option goes to CategoryFragmentHolder; sortOption on this fragment is not
            // assigned here.
            new CategoryFragmentHolder(this).accept(option);
        }).show();
    }

    public void applySortLabel(String label) {
        sortLabel = label;
    }

    public void showSortViews() {
        quickSortView.setVisibility(View.VISIBLE);
    }

    public void hideSortViews() {
        quickSortView.setVisibility(View.GONE);
    }
}
