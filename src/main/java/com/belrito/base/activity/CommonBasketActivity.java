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
    public CommonBasketAdapter2 adapter;
    public ShopneyProgressBar progressBar;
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
        adapter.loadItems();
        adapter.notifyDataSetChanged();
        updateTotals();
    }

    /** Takes the line at the position out of the basket. */
    public void onItemSelected(int position) {
        String key = adapter.itemKeys.get(position);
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

    /** Receives the basket's check before checkout; results[0], when given, maps variant ids to the quantities in stock. */
    public static class CheckoutCallback {
        public final CommonBasketActivity activity;

        public CheckoutCallback(CommonBasketActivity activity) {
            this.activity = activity;
        }
    }
}
