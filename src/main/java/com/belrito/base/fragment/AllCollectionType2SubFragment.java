/*
 * Shows a one-column collection list with its own adapter and scroll listener. onCreateView
 * requests the page at the current index, which starts at 0. Each loadMore advances page and
 * requests again with the same adapter, and links() picks the entries of the page current when the
 * callback is built.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.belrito.callback.CallbackResult;
import app.checkout.callbacks.AllCollectionType2ScrollListener;
import com.belrito.base.adapter.AllCollectionsType2SubAdapter;

/** The list under layout 2 of the all-collections menu: the collections one a row. */
public class AllCollectionType2SubFragment extends AllCollectionsBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AllCollectionsType2SubAdapter adapter = new AllCollectionsType2SubAdapter();
        View root = createList(inflater, container, 1, adapter, new AllCollectionType2ScrollListener(this));
        request(new CallbackResult(this, links(), adapter));
        return root;
    }

    /** The next page, once the scroll listener has shown the progress view. */
    public void loadMore(AllCollectionsType2SubAdapter adapter) {
        // The increment comes first so that links() reads the entries of the page being asked for,
        // for example page 2 after page 1.
        page++;
        request(new CallbackResult(this, links(), adapter));
    }
}
