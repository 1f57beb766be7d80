/*
 * Applies a result on the UI for one of two screens, chosen by constructor. Kind 0 finishes a
 * discount code attempt on the basket activity; kind 1 fills a list fragment from a JSON page
 * response. The generic fields mean different things per kind: value is the code string or the
 * progress view, target the activity or the callback, and args the error message or the response
 * array. On a discount success the code joins the application's discount list; on failure it is
 * removed and a warning dialog shows. In both cases the basket then loads the first stored
 * checkout id, or reapplies all discount codes when no ids are stored and checkout isn't ready.
 */
package app.actions;

import android.util.Log;
import android.view.View;

import app.checkout.callbacks.FragmentViewResultCallback;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import resources.Drawables;
import resources.Strings;
import search.result.SearchParser;
import app.data.AppConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BasketDiscountTask implements Runnable {

    // 0: discount result on the basket screen, 1: list result on a list fragment
    public final int kind;

    /**
     * Code string for kind 0, progress view for kind 1.
     */
    public final Object value;

    /**
     * For kind 0 this is passed on to loadCheckout or applyDiscountCodes. For kind 1, true clears
     * the adapter and scrolls to the top before new items are added.
     */
    public final boolean refresh;

    /**
     * Basket activity for kind 0, callback holding the list fragment for kind 1.
     */
    public final Object target;

    /**
     * Kind 0: optional error message at index 0. Kind 1: the JSONObject response at index 0.
     */
    public final Object[] args;

    /**
     * Whether the request succeeded. For kind 1, false only hides the progress view.
     */
    public final boolean success;

    public BasketDiscountTask(CommonBasketActivity activity, boolean success, String code, boolean refresh, Object[] args) {
        this.kind = 0;
        this.target = activity;
        this.success = success;
        this.value = code;
        this.refresh = refresh;
        this.args = args;
    }

    /**
     * The argument order differs from the kind 0 constructor: args comes before refresh here.
     */
    public BasketDiscountTask(FragmentViewResultCallback callback, View progressView, boolean success, Object[] args, boolean refresh) {
        this.kind = 1;
        this.target = callback;
        this.value = progressView;
        this.success = success;
        this.args = args;
        this.refresh = refresh;
    }

    public final void run() {
        boolean hasMore = false;
        switch (this.kind) {
            case 0:
                CommonBasketActivity activity = (CommonBasketActivity) this.target;
                boolean success = this.success;
                String code = (String) this.value;
                boolean refresh = this.refresh;
                Object[] args = this.args;
                if (success) {
                    Log.i("discountTest", "addDiscountCode " + code);
                    // The code is recorded in the application-wide discount list before the screen
                    // is refreshed.
                    BelritoApplication.instance.discountCodes.add(code);
                    Log.i("discountTest", "addDiscountCode discountList " + BelritoApplication.instance.discountCodes);
                    // A null discountLayout skips the UI reset but not the checkout reload below.
                    if (activity.discountLayout != null) {
                        activity.discountLayout.setVisibility(View.GONE);
                        activity.refreshTotals();
                        activity.refreshItems();
                        activity.checkoutButton.setEnabled(true);
                        activity.cartButton.setEnabled(true);
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.discountButton.setEnabled(true);
                        activity.noteButton.setEnabled(true);
                        activity.paymentButton.setEnabled(true);
                    }
                    if (BelritoApplication.instance.getStoredIds() != null) {
                        // findFirst().get() takes one id from the stored collection and throws
                        // NoSuchElementException if the collection is non-null but empty.
                        activity.loadCheckout(BelritoApplication.instance.getStoredIds().stream().findFirst().get(), refresh);
                    } else if (!BelritoApplication.instance.isCheckoutReady()) {
                        // Codes are reapplied only when no ids are stored and checkout isn't
                        // ready, and a copy of the list is passed.
                        activity.applyDiscountCodes(new ArrayList(BelritoApplication.instance.getDiscountCodes()), refresh);
                    }
                } else {
                    // Falls back to the generic error string when args is null or empty. A
                    // non-String at index 0 would throw a ClassCastException here.
                    String message = args != null && args.length > 0 ? (String) args[0] : activity.getString(Strings.ann_error_has_occured);
                    BelritoApplication.instance.removeDiscountCode(code, code);
                    // The checkout and cart buttons are re-enabled even when loadingLayout is
                    // null. The rest of the reset, and the dialog, need loadingLayout.
                    activity.checkoutButton.setEnabled(true);
                    activity.cartButton.setEnabled(true);
                    if (activity.loadingLayout != null) {
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.discountButton.setEnabled(true);
                        activity.noteButton.setEnabled(true);
                        activity.paymentButton.setEnabled(true);
                        new AlertDialogBuilder(activity).showIconAlert(Drawables.warning_icon, activity.getString(Strings.application_alert_title_invalid_discount).toUpperCase(), message, activity.getString(Strings.button_title_ok).toUpperCase(), null, false);
                        activity.refreshItems();
                        activity.refreshTotals();
                    }
                    if (BelritoApplication.instance.getStoredIds() != null) {
                        activity.loadCheckout(BelritoApplication.instance.getStoredIds().stream().findFirst().get(), refresh);
                    } else if (!BelritoApplication.instance.isCheckoutReady()) {
                        activity.applyDiscountCodes(new ArrayList(BelritoApplication.instance.getDiscountCodes()), refresh);
                    }
                }
                return;
            default:
                FragmentViewResultCallback callback = (FragmentViewResultCallback) this.target;
                View progressView = (View) this.value;
                boolean loaded = this.success;
                Object[] results = this.args;
                boolean reset = this.refresh;
                try {
                    // The progress view is hidden first so it goes away even if parsing below
                    // throws. Every exception in this block is swallowed.
                    progressView.setVisibility(View.GONE);
                    if (loaded) {
                        // The raw response is kept on the fragment so the paging checks below read
                        // the same page.
                        callback.fragment.response = (JSONObject) results[0];
                        if (reset) {
                            ((Theme5ItemListAdapter) callback.fragment.adapter).clear();
                            callback.fragment.recyclerView.scrollToPosition(0);
                        }
                        // The adapter must be a Theme5ItemListAdapter. Any other type throws a
                        // ClassCastException, which the catch swallows, so no items are added.
                        BaseListAdapter adapter = (BaseListAdapter) callback.fragment.adapter;
                        ArrayList items = SearchParser.parseProducts(callback.fragment.response);
                        ((Theme5ItemListAdapter) adapter).addItems(items);
                        // With the search API, hasMore needs both a parsed product list and a next
                        // page flag; otherwise paging comes from the page parser at the page index.
                        if (AppConfig.isSearchEnabled()) {
                            BaseListFragment fragment = callback.fragment;
                            if (SearchParser.parseProducts(fragment.response) != null && SearchParser.hasMoreResults(callback.fragment.response)) {
                                hasMore = true;
                            }
                            // hasMore starts false. Example: products parsed and the next-page
                            // flag true gives true; a null product list leaves it false.
                            fragment.hasMore = hasMore;
                        } else {
                            BaseListFragment listFragment = callback.fragment;
                            // Paging is read at the fragment's current pageIndex.
                            listFragment.hasMore = SearchParser.parsePaging(listFragment.response, listFragment.pageIndex).hasNextPage;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
