package com.belrito.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callbacks.RealmStore;
import app.data.Collection3;
import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import com.belrito.base.view.ShopneyProgressBar;

/** The basket: its lines, the discount code field and the subtotal. */
public class CommonBasketActivity extends BelritoBaseActivity {
    /** Result of a quantity check of the basket's lines, handed to the basket screen. */
    public class BasketUpdateCallback {
        public final CommonBasketActivity owner = CommonBasketActivity.this;
    }

    public CommonBasketAdapter2 basketAdapter;
    public ShopneyProgressBar progressBar;
    /** The overlay shown while a checkout request runs. */
    public View progressLayout;
    public Button applyDiscountButton;
    public EditText discountInput;
    public View messageView;
    public TextView subtotalText;

    /** Shows the basket's subtotal: each stored variant's price times its quantity. */
    public void updateTotals() {
        double total = 0;
        String currency = null;
        for (Map.Entry<String, Integer> line : BelritoApplication.instance.getBasketItems().entrySet()) {
            Collection3 variant = RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), line.getKey());
            if (variant != null) {
                total += variant.getPriceAmount() * line.getValue();
                currency = variant.getCurrencyCode();
            }
        }
        subtotalText.setText(AppUtils.formatPrice(total, currency));
    }

    /** Rebuilds the lines from the stored basket; the progress shows while a request runs. */
    public void updateBasket(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        basketAdapter.loadItems();
        basketAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /** Takes the line at the position out of the basket. */
    public void onItemSelected(int position) {
        String key = basketAdapter.itemKeys.get(position);
        LinkedHashMap<String, Integer> basket = BelritoApplication.instance.getBasketItems();
        Integer quantity = basket.remove(key);
        BelritoApplication.instance.saveBasket(basket);
        Collection3 variant = RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), key);
        if (variant != null && quantity != null) {
            EventTracker.getInstance().logRemoveFromCart(AppUtils.getNumericId(variant.getProductId()),
                    AppUtils.getNumericId(variant.getId()), quantity);
        }
        updateBasket(false);
    }

    /** Shows the basket again after it changed: lines and subtotal. */
    public void refreshBasket() {
        refreshUi();
    }

    /** The lines and the subtotal as stored, without the progress overlay. */
    public void refreshUi() {
        progressLayout.setVisibility(View.GONE);
        updateBasket(false);
    }

    /** Empties the basket and drops its checkout. */
    public void clearCart() {
        BelritoApplication.instance.saveBasket(new LinkedHashMap<>());
        BelritoApplication.instance.resetSession();
    }

    /** Creates the checkout of the basket's lines; the answer comes back to this screen. */
    public void loadCart(boolean showProgress) {
        if (showProgress) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        app.bootstrap.CheckoutRequests.createCheckout((success, results) ->
                runOnUiThread(new app.dispatch.CallbackRunnable(this, success, results)));
    }

    /** Reads the current checkout again (its lines, prices and shipping rates). */
    public void refreshCart() {
        progressLayout.setVisibility(View.VISIBLE);
        app.bootstrap.CheckoutRequests.queryWithTimeout(this, (success, results) -> runOnUiThread(this::refreshUi));
    }

    /** Takes up the checkout with the given token as the current one, then shows the basket. */
    public void reloadCheckout(String checkoutId, boolean success) {
        if (!success || checkoutId == null) {
            refreshUi();
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        app.bootstrap.CheckoutRequests.fetchCheckoutByToken(checkoutId, (ok, results) -> runOnUiThread(this::refreshUi));
    }

    /** The checkout's lines came back: the basket shows them, or the error when the request failed. */
    public void handleLineItems(java.util.ArrayList items, boolean success) {
        if (success) {
            refreshUi();
        } else {
            progressLayout.setVisibility(View.GONE);
            new app.callbacks.AlertDialogBuilder(this).showErrorDialog(null, true, null);
        }
    }
}
