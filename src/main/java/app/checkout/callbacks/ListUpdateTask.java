/*
 * Runnable that carries one of two pieces of deferred work, chosen by kind when it is built. Kind
 * 0 applies a loaded page of products to a BaseListFragment's adapter and paging state;
 * ProductListCallback builds it and posts it to the main looper. Kind 1 either shows the shipping
 * error alert or asks CheckoutRequests to refresh the checkout. The constructor used decides which
 * value each Object field holds, so the casts in run must match it.
 */
package app.checkout.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.bootstrap.CheckoutRequests;
import callbacks.LoadStateListener;
import app.data.ShippingAddress;
import app.belrito.callback.CallbackResult;
import widgets.LoadingStateView;

import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import java.util.List;
import java.util.Objects;

public final class ListUpdateTask implements Runnable {
    /**
     * The list constructor sets 0 and the shipping constructor sets 1; run sends any value other
     * than 0 to the shipping branch.
     */
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object data;
    public final Object extra;
    public final Object view;
    public final boolean flag;
    public final String text;

    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                LoadStateListener loadStateListener = (LoadStateListener) this.callback;
                List list = (List) this.data;
                Boolean bool = (Boolean) this.extra;
                View view = (View) this.view;
                boolean z = this.flag;
                String str = this.text;
                Objects.requireNonNull(baseListFragment);
                // The loaded state is set before the null check, so the loading view stops even
                // when no list arrived.
                if (loadStateListener != null) {
                    ((LoadingStateView) loadStateListener).setLoaded(true);
                }
                if (list != null) {
                    try {
                        baseListFragment.hasMore = Boolean.TRUE.equals(bool);
                        view.setVisibility(View.GONE);
                        // True replaces the page: the adapter is cleared and the list scrolled to
                        // the top before the new items are added; false appends them.
                        if (z) {
                            ((Theme5ItemListAdapter) baseListFragment.adapter).clear();
                            baseListFragment.recyclerView.scrollToPosition(0);
                        }
                        ((Theme5ItemListAdapter) baseListFragment.adapter).addItems(list);
                        // nextPage keeps the raw cursor text, so a value such as "abc" is stored
                        // while pageIndex keeps its previous number; "12" sets pageIndex to 12.
                        baseListFragment.nextPage = str;
                        // pageIndex changes only for a non-empty, all-digit cursor.
                        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                            baseListFragment.pageIndex = Integer.parseInt(baseListFragment.nextPage);
                        }
                        baseListFragment.adapter.notifyDataSetChanged();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
                String str = this.text;
                boolean z = this.flag;
                com.shopify.buy3.b_2.j6_2 addressInput = (com.shopify.buy3.b_2.j6_2) this.callback;
                String accessToken = (String) this.data;
                ShippingAddress shippingAddress = (ShippingAddress) this.extra;
                Object[] errors = (Object[]) this.view;
                // A null text or a false flag takes the alert path with the error array, and no
                // request is sent.
                if (str == null || !z) {
                    if (commonShippingFragment.getActivity() != null) {
                        commonShippingFragment.getActivity().runOnUiThread(new FragmentAlertTask(commonShippingFragment, errors, 6));
                        return;
                    }
                    return;
                }
                // The fragment's own shippingAddress goes into the CallbackResult, while the
                // ShippingAddress captured in this task goes to ShippingUiCallback.
                CheckoutRequests.refreshCheckout(com.shopify.buy3.b_2.a(AppUtils.getQueryDirectives(), new CallbackResult(accessToken, commonShippingFragment.shippingAddress, addressInput)), new ShippingUiCallback(commonShippingFragment, shippingAddress, 3));
                return;
            }
        }
    }

    public ListUpdateTask(BaseListFragment baseListFragment, LoadStateListener loadStateListener, List list, Boolean bool, View view, boolean z, String str) {
        this.kind = 0;
        this.target = baseListFragment;
        this.callback = loadStateListener;
        this.data = list;
        this.extra = bool;
        this.view = view;
        this.flag = z;
        this.text = str;
    }

    /**
     * Arguments land in fields whose names do not match them, for example the address input in
     * callback and the access token in data.
     */
    public ListUpdateTask(CommonShippingFragment commonShippingFragment, String str, boolean z, com.shopify.buy3.b_2.j6_2 addressInput, String str2, ShippingAddress shippingAddress, Object[] errors) {
        this.kind = 1;
        this.target = commonShippingFragment;
        this.text = str;
        this.flag = z;
        this.callback = addressInput;
        this.data = str2;
        this.extra = shippingAddress;
        this.view = errors;
    }
}
