/*
 * Applies a quantity chosen for one basket line. It logs the difference as an add or remove event,
 * writes the new quantity into the adapter's map under that line's key, saves the whole map
 * through the application, and then refreshes the list and the activity totals.
 */
package ui.listeners;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;

import app.data.Collection3;

/** Logs the change to the new quantity, then stores it and refreshes the basket. */
public final class BasketQuantityUpdater implements Runnable {
    /**
     * Kept as Object and cast back to CommonBasketAdapter2 in run.
     */
    public final Object adapter;
    public final int position;
    public final int quantity;
    public final Collection3 variant;

    public final void run() {
        EventTracker logger;
        CommonBasketAdapter2 basketAdapter = (CommonBasketAdapter2) this.adapter;
        int position = this.position;
        int quantity = this.quantity;
        Collection3 variant = this.variant;
        // No event is logged when the quantity is unchanged; the line's key must have an entry in
        // basketQuantities, because its value is unboxed.
        if (basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(position)).intValue() != quantity) {
            // A drop logs old minus new as removed, so 5 to 2 logs 3; a rise logs new minus old as
            // added from the basket, so 2 to 5 logs 3.
            if (basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(position)).intValue() <= 0 || basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(position)).intValue() >= quantity) {
                logger = EventTracker.getInstance();
                String productId = AppUtils.getNumericId(variant.getProductId());
                String variantId = AppUtils.getNumericId(variant.getId());
                logger.logRemoveFromCart(productId, variantId, basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(position)).intValue() - quantity);
            } else {
                logger = EventTracker.getInstance();
                logger.logAddToCart(variant, quantity - basketAdapter.basketQuantities.get(basketAdapter.itemKeys.get(position)).intValue(), "basket");
            }
        }
        basketAdapter.basketQuantities.put(basketAdapter.itemKeys.get(position), Integer.valueOf(quantity));
        BelritoApplication.instance.saveBasket(basketAdapter.basketQuantities);
        // After the list refresh, the adapter's context is cast to CommonBasketActivity to update
        // totals, so it must be one.
        basketAdapter.notifyDataSetChanged();
        ((CommonBasketActivity) basketAdapter.context).updateTotals();
    }

    public BasketQuantityUpdater(CommonBasketAdapter2 adapter, int position, int quantity, Collection3 variant) {
        this.adapter = adapter;
        this.position = position;
        this.quantity = quantity;
        this.variant = variant;
    }
}
