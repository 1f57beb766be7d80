package com.belrito.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.actions.BasketResultCallback;
import app.bootstrap.CheckoutRequests;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import app.data.Collection3;
import com.belrito.BelritoApplication;
import com.belrito.R;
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
    public Button applyDiscountButton;
    public EditText discountInput;
    public View messageView;
    public TextView subtotalText;
    /** The overlay shown while a checkout request runs. */
    public View progressLayout;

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

    /** Makes a checkout of the stored basket; the answer comes back through BasketResultCallback. */
    public void loadCart(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        CheckoutRequests.createCheckout(new BasketResultCallback(this));
    }

    /** Shows the stored basket again against the current checkout. */
    public void refreshCart() {
        updateBasket(false);
    }

    /** Fetches the checkout of the id (stored as the current one on its way in), then redraws the basket. */
    public void reloadCheckout(String checkoutId, boolean success) {
        if (!success) {
            progressLayout.setVisibility(View.GONE);
            return;
        }
        CheckoutRequests.fetchCheckoutByToken(checkoutId, (ok, args) -> runOnUiThread(this::refreshUi));
    }

    /** Empties the stored basket. */
    public void clearCart() {
        BelritoApplication.instance.saveBasket(new LinkedHashMap<>());
    }

    /** Shows the basket again after it changed: lines and subtotal. */
    public void refreshBasket() {
        refreshUi();
    }

    public void refreshUi() {
        progressLayout.setVisibility(View.GONE);
        updateBasket(false);
    }

    /** The checkout's lines arrived: the basket is redrawn, or the error is shown. */
    public void handleLineItems(java.util.ArrayList<?> items, boolean success) {
        if (success) {
            refreshUi();
        } else {
            progressLayout.setVisibility(View.GONE);
            new AlertDialogBuilder(this).showAlert(getString(R.string.ann_error_has_occured), getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }

    /** Receives the basket's check before checkout; results[0], when given, maps variant ids to the quantities in stock. */
    public static class CheckoutCallback {
        public final CommonBasketActivity activity;

        public CheckoutCallback(CommonBasketActivity activity) {
            this.activity = activity;
        }
    }
}
