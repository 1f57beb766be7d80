package com.belrito.theme5.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.AppInitializer;
import app.data.Product;
import app.data.ProductSortOption;
import app.signature.BackgroundTask;
import com.belrito.R;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/** Product grid of a category: pages loaded through AppInitializer, quick sort and empty state. */
public class Theme5CategoryFragment extends BaseListFragment {
    /** Filter waiting to be applied; dropped once a product of the list changes. */
    public static String pendingFilter;

    public String categoryId;
    public String userId;
    public ArrayList filters;
    public ProductSortOption sortOption;
    public String sortLabel;
    public int currentPage;
    public int pageNumber;
    public String pageToken;
    public Boolean hasMoreItems;
    public List<Object> cachedItems;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public View rootLayout, progressBar, emptyLayout, quickSortView;
    /** The shimmer shown while the first page loads, and the pull-to-refresh control. */
    public Object loadingIndicator, quickSortListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.fragment_category_theme5, container, false);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            userId = getArguments().getString("userId");
        }
        recyclerView = rootLayout.findViewById(R.id.recyclerView);
        progressBar = rootLayout.findViewById(R.id.progressBar);
        emptyLayout = rootLayout.findViewById(R.id.emptyLayout);
        quickSortView = rootLayout.findViewById(R.id.quickSortView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        resetAdapter();
        loadProducts(progressBar, true, sortOption, quickSortListener);
        return rootLayout;
    }

    public boolean isListInitialized() {
        return adapter != null;
    }

    /** A fresh empty list; the next load starts from the first page. */
    public void resetAdapter() {
        adapter = new Theme5ItemListAdapter(getActivity(), new ArrayList<Product>(), "CATEGORY");
        recyclerView.setAdapter(adapter);
        pageToken = null;
    }

    /** Loads the next page (or the first one when reset) with the sort and the filters; the result lands in BackgroundTask. */
    public void loadProducts(View progressBar, boolean reset, ProductSortOption sortOption, Object quickSortListener) {
        if (reset) {
            ((Theme5ItemListAdapter) adapter).clear();
            pageToken = null;
        }
        progressBar.setVisibility(View.VISIBLE);
        AppInitializer.searchWithFilters(getActivity(), pageToken, categoryId,
                (products, cursor, total, hasNext, variants, count) -> new Handler(Looper.getMainLooper())
                        .post(new BackgroundTask(this, (List) products, (List) products, hasNext, cursor)),
                sortOption, null, filters);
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
