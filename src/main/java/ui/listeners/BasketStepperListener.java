/*
 * Steps the quantity of one basket line up or down by one from its row's buttons, and ignores
 * clicks while the adapter's progress bar is visible. Each change is written into the adapter's
 * quantity map and saved through the application. It is then shown in the holder's amount text and
 * followed by a totals update and a one-unit add or remove event. The list itself is not
 * refreshed.
 */
package ui.listeners;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;

import app.data.Collection3;

/** Action 0 raises the quantity by one, any other action lowers it by one (not below one). */
public final class BasketStepperListener implements View.OnClickListener {

    /**
     * 0 selects the increase; every other value selects the decrease.
     */
    public final int action;
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CommonBasketAdapter2.BasketHolder holder;
    public final Collection3 item;

    public BasketStepperListener(CommonBasketAdapter2 adapter, int position, CommonBasketAdapter2.BasketHolder holder, Collection3 item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CommonBasketAdapter2 basketAdapter = this.adapter;
                int itemPosition = this.position;
                CommonBasketAdapter2.BasketHolder basketHolder = this.holder;
                Collection3 variant = this.item;

                if (basketAdapter.progressBar == null || basketAdapter.progressBar.getVisibility() != View.VISIBLE) {
                    // No upper limit is applied here; for example, 3 becomes 4.
                    int newQuantity = basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(itemPosition)).intValue() + 1;
                    String quantityText = String.valueOf(newQuantity);
                    basketAdapter.basketQuantities.put(basketAdapter.itemKeys.get(itemPosition), newQuantity);
                    BelritoApplication.instance.saveBasket(basketAdapter.basketQuantities);

                    // Only this row's text is set; notifyDataSetChanged is not called on this
                    // path.
                    basketHolder.amountText.setText(quantityText);

                    ((CommonBasketActivity) basketAdapter.context).updateTotals();
                    EventTracker.getInstance().logAddToCart(variant, 1, "basket");
                    return;
                }
                return;
            }
            default: {
                CommonBasketAdapter2 basketAdapter = this.adapter;
                int itemPosition = this.position;
                CommonBasketAdapter2.BasketHolder basketHolder = this.holder;
                Collection3 variant = this.item;
                if (basketAdapter.progressBar != null && basketAdapter.progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The key at itemPosition must have an entry, because its value is unboxed.
                int currentQuantity = basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(itemPosition)).intValue();

                // A line at quantity 1 stays unchanged and nothing is logged; for example, 3
                // becomes 2 and one unit is logged as removed.
                if (currentQuantity > 1) {
                    int newQuantity = currentQuantity - 1;
                    String quantityText = String.valueOf(newQuantity);
                    basketAdapter.basketQuantities.put(basketAdapter.itemKeys.get(itemPosition), newQuantity);
                    BelritoApplication.instance.saveBasket(basketAdapter.basketQuantities);
                    basketHolder.amountText.setText(quantityText);
                    ((CommonBasketActivity) basketAdapter.context).updateTotals();
                    // Passes the numeric forms of the product and variant ids, whereas the
                    // increase path passes the whole variant.
                    EventTracker.getInstance().logRemoveFromCart(AppUtils.getNumericId(variant.getProductId()), AppUtils.getNumericId(variant.getId()), 1);
                    return;
                }
                return;
            }
        }
    }
}
