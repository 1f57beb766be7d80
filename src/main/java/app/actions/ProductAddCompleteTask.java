/*
 * Runnable that ends the product add flow on a CustomizeProductDetailActivity, always dismissing
 * its progress dialog first. When addToBasket is set, it adds to the application basket, posts a
 * BasketUpdatedEvent, opens the basket screen and finishes the detail screen. Otherwise it hands
 * variantId, productId and quantity back to proceedWithProduct.
 */
package app.actions;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.util.AppUtils;

import events.BasketUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Final completion handler for product add flow.
 */

public final class ProductAddCompleteTask implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean addToBasket;
    public final long productId;
    public final long variantId;
    public final int quantity;

    public ProductAddCompleteTask(CustomizeProductDetailActivity activity, boolean addToBasket, long productId, long variantId, int quantity) {
        this.activity = activity;
        this.addToBasket = addToBasket;
        this.productId = productId;
        this.variantId = variantId;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        if (addToBasket) {
            // Adds one unit of the design; proceedWithProduct hands its variant id in as productId.
            BelritoApplication.instance.addToBasket(AppUtils.encodeVariantId(String.valueOf(productId)), 1);
            EventBus.getDefault().post(new BasketUpdatedEvent());
            // finish() follows startActivity, so the detail screen leaves the back stack and
            // pressing back from the basket does not return to it.
            Intent intent = new Intent(activity, AppUtils.getActivityClass("basket", false));
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Argument order matters: variantId goes first and productId second.
            activity.proceedWithProduct(variantId, productId, quantity);
        }
    }
}
