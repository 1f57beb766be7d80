/*
 * Handles Shopify responses for checkout changes, with the work chosen by mode. Mode 0 reads an
 * updateLineItems response itself: on success it stores the new checkout in the application,
 * otherwise it builds an error map. Modes 1, 2 and any other value post a CheckoutTask with the
 * response, callback and checkout to the main looper.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import com.belrito.BelritoApplication;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.shopify.buy3.b_2.l1_2;
import com.shopify.buy3.b_2.t2_2;
import com.shopify.buy3.b_2.v7_2;
import com.shopify.buy3.b_2.w7_2;
import m9.b_2;

/**
 * Callback for Shopify results. Mode 0 handles AppInitializer.updateLineItems, the other modes
 * post the result to the main thread.
 */
public final class UpdateLineItemsCallback implements Function1 {

    public final int mode;
    public final ResultCallback callback;
    public final w7_2 checkout;

    public UpdateLineItemsCallback(ResultCallback callback, w7_2 checkout, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.checkout = checkout;
    }

    /**
     * The two constructors differ only in argument order, and both keep mode as given.
     */
    public UpdateLineItemsCallback(w7_2 checkout, ResultCallback callback, int mode) {
        this.mode = mode;
        this.checkout = checkout;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object o) {
        b_2 response = (b_2) o;
        switch (mode) {
            case 0:
                if (response instanceof b_2.b_3) {
                    try {
                        Map<String, Object> err = new HashMap<>();
                        // err is sent as the only result: {error: true} for a flagged request, and
                        // {error: false, message} for user errors.
                        if (((b_2.b_3) response).a.a) {
                            err.put("error", Boolean.TRUE);
                            ErrorReporter.reportFailedRequest(checkout, response, "Shopify ERROR", "updateLineItems", null);
                            callback.onResult(false, err);
                        } else if (((v7_2) ((b_2.b_3) response).a.b).w().n().isEmpty()) {
                            l1_2 data = (l1_2) ((v7_2) ((b_2.b_3) response).a.b).w().e("checkout");
                            BelritoApplication.instance.setCheckout(data);
                            callback.onResult(true, new Object[0]);
                        } else {
                            ErrorReporter.reportFailedRequest(checkout, response, "Shopify USER ERROR", "updateLineItems", null);
                            err.put("error", Boolean.FALSE);
                            // message is the n() of the first t2_2 entry, or "" when that value is
                            // null. Example: entries [E] with E.n() equal to "X" give {error:
                            // false, message: "X"}.
                            boolean user_error = (((v7_2) ((b_2.b_3) response).a.b).w() == null || ((v7_2) ((b_2.b_3) response).a.b).w().n() == null ||
                                    ((v7_2) ((b_2.b_3) response).a.b).w().n().size() <= 0 || ((t2_2) ((v7_2) ((b_2.b_3) response).a.b).w().n().get(0)).n() == null) ? false : true;
                            err.put("message", user_error ? ((t2_2) ((v7_2) ((b_2.b_3) response).a.b).w().n().get(0)).n() : "");
                            callback.onResult(false, err);
                        }
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        ErrorReporter.reportFailedRequest(checkout, response, "Shopify TRY CATCH", "updateLineItems", null);
                        callback.onResult(false, new Object[0]);
                        return Unit.INSTANCE;
                    }
                }
                // Reached only by the non-b_2.b_3 variant, since every b_2.b_3 path returns inside
                // the try.
                ErrorReporter.reportFailedRequest(checkout, response, "Shopify", "updateLineItems", null);
                callback.onResult(false, new Object[0]);
                return Unit.INSTANCE;
            case 1:
                final b_2 result = response;
                // Mode 1 uses the three-argument CheckoutTask, with checkout before callback.
                // Modes 2 and default put callback first and pass 1 and 2. This handler does no
                // reporting for any of these modes.
                new Handler(Looper.getMainLooper()).post(new CheckoutTask(result, checkout, callback));
                return Unit.INSTANCE;
            case 2:
                final b_2 secondResult = response;
                new Handler(Looper.getMainLooper()).post(new CheckoutTask(secondResult, callback, checkout, 1));
                return Unit.INSTANCE;
            default:
                final b_2 thirdResult = response;
                new Handler(Looper.getMainLooper()).post(new CheckoutTask(thirdResult, callback, checkout, 2));
                return Unit.INSTANCE;
        }
    }
}
