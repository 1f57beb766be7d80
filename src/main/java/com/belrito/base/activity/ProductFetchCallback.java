/*
 * Carries the product and variant ids with the backend's yes or no answer and hands them to
 * ProductDetailResultTask, which the owning screen runs through runOnUiThread. That call runs the
 * task at once on the main thread and posts it from any other thread.
 */
package com.belrito.base.activity;

import app.actions.ProductDetailResultTask;
import app.callbacks.BoolCallback;

/** The backend's answer to enabling a customized design product; the result goes on on the screen's thread. */
public class ProductFetchCallback implements BoolCallback {
    public final CustomizeProductDetailActivity.ServicesCallback owner;
    public final long productId;
    public final long variantId;

    public ProductFetchCallback(CustomizeProductDetailActivity.ServicesCallback owner, long productId, long variantId) {
        this.owner = owner;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void onResult(boolean success) {
        owner.owner.runOnUiThread(new ProductDetailResultTask(this, success, productId, variantId));
    }
}
