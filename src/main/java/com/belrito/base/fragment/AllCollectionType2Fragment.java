/*
 * Uses the same paging as the other collection layouts, in one column, and adds the filter button
 * of the shared list layout. That button is made visible here, and its click goes to
 * ClickDispatcher with this fragment. The first page is requested when the view is created, and
 * each loadMore asks for the next page into the same adapter.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.belrito.callback.CallbackResult;
import app.checkout.callbacks.AllCollectionsType2ScrollListener;
import com.belrito.base.adapter.AllCollectionsType2Adapter;
import app.tasks.ClickDispatcher;

/** Layout 2 of the all-collections menu: the collections one a row under a button to the product filters. */
public class AllCollectionType2Fragment extends AllCollectionsBaseFragment {
    /** The context the fragment's buttons open screens from. */
    public android.content.Context appContext;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        // Stored at attach, which comes before onCreateView, so it is already set by the time the
        // filter button can be tapped.
        appContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllCollectionsType2Adapter adapter = new AllCollectionsType2Adapter();
        View root = createList(inflater, container, 1, adapter, new AllCollectionsType2ScrollListener(this));
        // Both lookups use the same id, so the visibility and the click listener land on the same
        // view.
        root.findViewById(com.belrito.R.id.filterButton).setVisibility(View.VISIBLE);
        root.findViewById(com.belrito.R.id.filterButton).setOnClickListener(new ClickDispatcher(this));
        request(new CallbackResult(this, links(), adapter));
        return root;
    }

    /** The next page, once the scroll listener has shown the progress view. */
    public void loadMore(AllCollectionsType2Adapter adapter) {
        // Bumped before links() runs, so the request carries the entries of the page being asked
        // for rather than the one already shown.
        page++;
        request(new CallbackResult(this, links(), adapter));
    }
}
