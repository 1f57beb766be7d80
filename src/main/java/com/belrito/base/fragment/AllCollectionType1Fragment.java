/*
 * Builds a one-column collection list with its adapter and scroll listener, then asks for the
 * first page. loadMore advances page and asks again with the same adapter. links() is read when
 * each callback is built, so it carries the menu entries of the page current at that moment.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.belrito.callback.CallbackResult;
import app.checkout.callbacks.AllCollectionsType1ScrollListener;
import com.belrito.base.adapter.AllCollectionsType1Adapter;

/** Layout 1 of the all-collections menu: the collections one a row. */
public class AllCollectionType1Fragment extends AllCollectionsBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllCollectionsType1Adapter adapter = new AllCollectionsType1Adapter();
        View root = createList(inflater, container, 1, adapter, new AllCollectionsType1ScrollListener(this));
        request(new CallbackResult(this, links(), adapter));
        return root;
    }

    /** The next page, once the scroll listener has shown the progress view. */
    public void loadMore(AllCollectionsType1Adapter adapter) {
        // Incremented before links() runs, so the callback gets the entries of the new page. For
        // example, page 0 becomes 1, and the entries of page 1 are requested.
        page++;
        request(new CallbackResult(this, links(), adapter));
    }
}
