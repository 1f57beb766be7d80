package app.actions;

import com.belrito.base.activity.ProductDetailCallback;

import app.callbacks.AlertDialogBuilder;
import resources.StringResources;

/**
 * Product detail result handler.
 */

public final class ProductDetailResultTask implements Runnable {
    public final ProductDetailCallback holder;
    public final boolean success;
    public final long productId;
    public final long variantId;

    public ProductDetailResultTask(ProductDetailCallback holder, boolean success, long productId, long variantId) {
        this.holder = holder;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void run() {
        if (success) {
            // On success the argument order is productId then variantId with a quantity of 0,
            // unlike the add flow.
            holder.owner.outer.proceedWithProduct(productId, variantId, 0);
        } else {
            // Failure shows a generic error alert with one OK button that cannot be cancelled.
            new AlertDialogBuilder(holder.owner.outer)
                    .showAlert(holder.owner.outer.getString(StringResources.ann_error_has_occured),
                            holder.owner.outer.getString(StringResources.button_title_ok),
                            new androidx.constraintlayout.helper.widget.a_2(holder.owner.outer), false);
        }
    }
}
