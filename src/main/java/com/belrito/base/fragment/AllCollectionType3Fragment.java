/*
 * Builds the collection list as a two-column grid, since createList picks a GridLayoutManager for
 * any count above one, then requests the first page. loadMore advances page and requests again
 * with the same adapter, so links() reads the entries of the new page.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.belrito.callback.CallbackResult;
import app.checkout.callbacks.AllCollectionType3ScrollListener;
import com.belrito.base.adapter.AllCollectionsType3Adapter;

/** Layout 3 of the all-collections menu: the collections two a row. */
public class AllCollectionType3Fragment extends AllCollectionsBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllCollectionsType3Adapter adapter = new AllCollectionsType3Adapter();
        View root = createList(inflater, container, 2, adapter, new AllCollectionType3ScrollListener(this));
        request(new CallbackResult(this, links(), adapter));
        return root;
    }

    /** The next page, once the scroll listener has shown the progress view. */
    public void loadMore(AllCollectionsType3Adapter adapter) {
        // Incremented before links() runs; for example, after page 0 the callback carries the
        // entries of page 1.
        page++;
        request(new CallbackResult(this, links(), adapter));
    }
}
