package ui.listeners;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventLogger;

import app.data.ProductVariant;

/** Logs the change to the new quantity, then stores it and refreshes the basket. */
public final class BasketQuantityUpdater implements Runnable {
    public final Object adapter;
    public final int position;
    public final int quantity;
    public final ProductVariant variant;

    public final void run() {
        EventLogger logger;
        CommonBasketAdapter2 basketAdapter = (CommonBasketAdapter2) this.adapter;
        int position = this.position;
        int quantity = this.quantity;
        ProductVariant variant = this.variant;
        if (basketAdapter.quantities.get(basketAdapter.itemKeys.get(position)).intValue() != quantity) {
            if (basketAdapter.quantities.get(basketAdapter.itemKeys.get(position)).intValue() <= 0 || basketAdapter.quantities.get(basketAdapter.itemKeys.get(position)).intValue() >= quantity) {
                logger = EventLogger.getInstance();
                String productId = AppUtils.formatProductId(variant.getProductId());
                String variantId = AppUtils.formatVariantId(variant.getId());
                logger.logRemoveFromCart(productId, variantId, basketAdapter.quantities.get(basketAdapter.itemKeys.get(position)).intValue() - quantity);
            } else {
                logger = EventLogger.getInstance();
                logger.logAddToCart(variant, quantity - basketAdapter.quantities.get(basketAdapter.itemKeys.get(position)).intValue(), "basket");
            }
        }
        basketAdapter.quantities.put(basketAdapter.itemKeys.get(position), Integer.valueOf(quantity));
        BelritoApplication.instance.saveBasket(basketAdapter.quantities);
        basketAdapter.notifyDataSetChanged();
        ((CommonBasketActivity) basketAdapter.context).updateTotals();
    }

    public BasketQuantityUpdater(CommonBasketAdapter2 adapter, int position, int quantity, ProductVariant variant) {
        this.adapter = adapter;
        this.position = position;
        this.quantity = quantity;
        this.variant = variant;
    }
}
