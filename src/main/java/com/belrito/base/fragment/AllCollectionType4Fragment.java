/*
 * Builds the collection list as a three-column grid through createList, then requests the first
 * page. loadMore advances page and requests again with the same adapter and listener, and links()
 * is evaluated after the increment, so it reads the new page's menu entries.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.belrito.callback.CallbackResult;
import app.checkout.callbacks.AllCollectionType4ScrollListener;
import com.belrito.base.adapter.AllCollectionsType4Adapter;

/** Layout 4 of the all-collections menu: the collections three a row. */
public class AllCollectionType4Fragment extends AllCollectionsBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllCollectionsType4Adapter adapter = new AllCollectionsType4Adapter();
        View root = createList(inflater, container, 3, adapter, new AllCollectionType4ScrollListener(this));
        request(new CallbackResult(this, links(), adapter));
        return root;
    }

    /** The next page, once the scroll listener has shown the progress view. */
    public void loadMore(AllCollectionsType4Adapter adapter) {
        // Incremented first so the callback holds the next page's entries; for example, page 2
        // follows page 1.
        page++;
        request(new CallbackResult(this, links(), adapter));
    }
}
