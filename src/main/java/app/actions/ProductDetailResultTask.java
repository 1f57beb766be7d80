/*
 * Runnable that reports a product fetch outcome to the activity reached through
 * holder.owner.owner. On success it calls proceedWithProduct with the product id, variant id and
 * quantity 0. On failure it shows a generic error alert, passing a DispatchRunnable built on that
 * activity.
 */
package app.actions;

import com.belrito.base.activity.ProductFetchCallback;

import app.callbacks.AlertDialogBuilder;
import resources.StringResources;

/**
 * Product detail result handler.
 */

public final class ProductDetailResultTask implements Runnable {
    public final ProductFetchCallback holder;
    public final boolean success;
    public final long productId;
    public final long variantId;

    public ProductDetailResultTask(ProductFetchCallback holder, boolean success, long productId, long variantId) {
        this.holder = holder;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void run() {
        if (success) {
            holder.owner.owner.proceedWithProduct(productId, variantId, 0);
        } else {
            // Unlike the basket and login alerts, the OK label here is used as is, not
            // upper-cased.
            new AlertDialogBuilder(holder.owner.owner)
                    .showAlert(holder.owner.owner.getString(StringResources.ann_error_has_occured),
                            holder.owner.owner.getString(StringResources.button_title_ok),
                            new androidx.constraintlayout.helper.widget.DispatchRunnable(holder.owner.owner), false);
        }
    }
}
