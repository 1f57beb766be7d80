/*
 * Handles two outcomes of adding a customized product, chosen by constructor. Kind 0 dismisses the
 * progress dialog; on success it adds each option's encoded variant with its quantity to the
 * basket, posts a BasketUpdatedEvent, opens the basket screen and finishes, and on failure it
 * passes the options and position to handleAddFailure. Kind 1 instances share one counter, and the
 * one that raises it to the total refreshes the basket and reports to the callback.
 */
package app.actions;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.util.AppUtils;
import app.callbacks.BoolResultCallback;
import events.BasketUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CustomizeRunnable implements Runnable {

    // 0: add customized options to the basket, 1: count finished requests
    public final int kind;

    /**
     * Activity for kind 0, shared counter for kind 1.
     */
    public final Object target;

    public final boolean success;

    /**
     * Option list for kind 0, completion callback for kind 1.
     */
    public final Object payload;

    /**
     * Position passed to handleAddFailure for kind 0; expected number of requests for kind 1.
     */
    public final int count;

    public CustomizeRunnable(AtomicInteger counter, boolean success, int count, BoolResultCallback callback) {
        this.kind = 1;
        this.target = counter;
        this.success = success;
        this.count = count;
        this.payload = callback;
    }

    public CustomizeRunnable(CustomizeProductDetailActivity activity, boolean success, ArrayList options, int count) {
        this.kind = 0;
        this.target = activity;
        this.success = success;
        this.payload = options;
        this.count = count;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CustomizeProductDetailActivity productActivity = (CustomizeProductDetailActivity) this.target;
                boolean added = this.success;
                ArrayList options = (ArrayList) this.payload;
                int position = this.count;
                // Dismissed before either branch, so the dialog closes whatever the result.
                productActivity.progressDialog.dismiss();
                if (added) {
                    Iterator it = options.iterator();
                    while (it.hasNext()) {
                        CustomizeProductDetailActivity.CustomizedOption customizedOption = (CustomizeProductDetailActivity.CustomizedOption) it.next();
                        BelritoApplication.instance.addToBasket(AppUtils.encodeVariantId(CustomizeProductDetailActivity.CustomizedOption.getVariantId(customizedOption)), customizedOption.getQuantity());
                    }
                    // The event is posted only after every option has been added.
                    EventBus.getDefault().post(new BasketUpdatedEvent());
                    // The basket activity class comes from AppUtils, and this screen finishes so
                    // back doesn't return to it.
                    productActivity.startActivity(new Intent(productActivity, AppUtils.getActivityClass("basket", false)));
                    productActivity.finish();
                } else {
                    productActivity.handleAddFailure(options, position);
                }
                return;
            default:
                AtomicInteger counter = (AtomicInteger) this.target;
                boolean done = this.success;
                int total = this.count;
                BoolResultCallback callback = (BoolResultCallback) this.payload;
                // Every finished request counts, whether it succeeded or not, so the total is
                // reached even with failures. Example: total 3 with one failure; the third
                // increment makes the count 3 and the callback fires.
                counter.getAndIncrement();
                if (done) {
                    if (counter.get() == total) {
                        BelritoApplication.instance.refreshBasket();
                        // The basket is refreshed either way; as in ShopifyProductsFetchTask, the
                        // callback receives true once every request has answered.
                        callback.onFinished(true);
                    }
                } else if (counter.get() == total) {
                    BelritoApplication.instance.refreshBasket();
                    callback.onFinished(true);
                }
                return;
        }
    }
}
