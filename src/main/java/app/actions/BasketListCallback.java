/*
 * Callback with two shapes. One constructor binds a basket activity and a code string; the other
 * binds a list fragment and its loading view. Both store these in the same untyped fields. The
 * two-argument onResult serves the first shape by posting a BasketDiscountTask to the activity's
 * UI thread. The one-argument onResult serves the second by reloading products for the fragment's
 * cached entry. Calling the override that does not match the constructor used throws
 * ClassCastException on the cast.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.fragment.BaseListFragment;

import java.util.Objects;

import app.bootstrap.ResultCallback2;
import app.bootstrap.SearchRequests;
import app.data.ShowcaseEntry;
import app.callbacks.BoolCallback;
import app.callbacks.RealmStore;
import io.realm.n0_2;
import app.checkout.callbacks.FragmentViewResultCallback;

/**
 * Callbacks for basket results and list refresh.
 */

public final class BasketListCallback implements ResultCallback2, BoolCallback {
    /**
     * Holds a CommonBasketActivity or a BaseListFragment depending on the constructor, and view
     * holds the matching String or View; each onResult casts both back.
     */
    public final Object target;
    public final Object view;
    public final boolean flag;

    public BasketListCallback(CommonBasketActivity target, String code, boolean flag) {
        this.target = target;
        this.view = code;
        this.flag = flag;
    }

    public BasketListCallback(BaseListFragment target, View view, boolean flag) {
        this.target = target;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        CommonBasketActivity activity = (CommonBasketActivity) target;
        activity.runOnUiThread(new BasketDiscountTask(activity, success, (String) view, flag, results));
    }

    @Override
    public void onResult(boolean success) {
        BaseListFragment fragment = (BaseListFragment) target;
        View loading = (View) view;
        Objects.requireNonNull(fragment);
        // On failure nothing happens. On success the loading view is hidden, and it is shown again
        // only if a cached entry exists and a product request is started.
        if (success) {
            loading.setVisibility(View.GONE);
            ShowcaseEntry cached = RealmStore.findEntry(n0_2.b0(), fragment.entryId);
            if (cached != null) {
                // The URL combines the cached entry's value with the fragment's current filters,
                // page info and sort order, so it reflects the list state at the moment of this
                // call.
                String url = SearchRequests.buildSearchUrl(cached.V0(), fragment.filters, fragment.pageInfo, fragment.sortOrder);
                loading.setVisibility(View.VISIBLE);
                SearchRequests.loadProductsRequest(url, new FragmentViewResultCallback(fragment, loading, flag));
            }
        }
    }
}
