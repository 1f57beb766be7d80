/*
 * Turns the result of a Shopify GraphQL call into an answer for a caller, and the constructor that
 * built the instance fixes which of three ways it does so. Each constructor sets kind, and invoke
 * switches on it. Kind 0 reads a shipping-rate payload and answers a ResultCallback2. Kind 1
 * checks a payment-completion payload for an error message and answers a ResultCallback2. Kind 2
 * hands the raw result to the main thread for an AppInitializer. In kinds 0 and 1, each failure
 * path reports the request through ErrorReporter before calling onResult(false, ...). Every path
 * returns Unit.INSTANCE, so the object can serve as a Kotlin Function1.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import graph.GlobalId;
import graph.GraphResponse;
import graph.ShopifyError;
import resources.R;
import response.ShopifyResponse;

public final class CheckoutCallback implements Function1 {

    /**
     * Picks the branch in invoke: 0 for shipping rates, 1 for payment completion, and any other
     * value (the AppInitializer constructor sets 2) for the main-thread hand-off.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold either a ResultCallback2 or an AppInitializer; invoke
     * casts it back according to kind.
     */
    public final Object target;
    /**
     * Second captured value: the Context for kind 0, the GlobalId for kind 1, and the query for
     * kind 2.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                ResultCallback2 onResultListener = (ResultCallback2) target;
                Context context = (Context) extra;
                ShopifyResponse result = (ShopifyResponse) argument;
                if (result instanceof ShopifyResponse.ShopifySuccess) {
                    try {
                        // A success wrapper can still carry GraphQL errors; only the first error's
                        // message is passed to the listener.
                        if (((ShopifyResponse.ShopifySuccess) result).result.hasErrors) {
                            ErrorReporter.reportFailedRequest(CheckoutRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                            onResultListener.onResult(false, ((ShopifyError) ((ShopifyResponse.ShopifySuccess) result).result.errors.get(0)).message);
                        } else {
                            // Any exception while unwrapping, such as a failed cast or a call on a
                            // null link, lands in the catch below and becomes a bare
                            // onResult(false).
                            com.shopify.buy3.b_2.l1_2 data = (com.shopify.buy3.b_2.l1_2) ((com.shopify.buy3.b_2.aa_2) ((ShopifyResponse.ShopifySuccess) result).result.data)
                                    .q();
                            // Success needs every link of data.o().n() present and the last one
                            // non-empty; otherwise the listener gets the localized no-shipping
                            // string, read through the captured Context.
                            if (data != null && data.o() != null && data.o().n() != null && !data.o().n().isEmpty()) {
                                onResultListener.onResult(true, data.o().n());
                            } else {
                                ErrorReporter.reportFailedRequest(CheckoutRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                                onResultListener.onResult(false, context.getString(R.string.application_alert_message_checkout_no_shipping));
                            }
                        }
                    } catch (Exception exception) {
                        // The request is still reported here, but the listener gets no message,
                        // only false.
                        ErrorReporter.reportFailedRequest(CheckoutRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                        onResultListener.onResult(false);
                    }
                } else {
                    // Any result that is not a ShopifySuccess is cast to ShopifyFailure, and its
                    // exception message becomes the reason.
                    ErrorReporter.reportFailedRequest(CheckoutRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                    onResultListener.onResult(false, ((ShopifyResponse.ShopifyFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GlobalId globalId = (GlobalId) extra;
                ResultCallback2 onResultListener = (ResultCallback2) target;
                ShopifyResponse result = (ShopifyResponse) argument;
                if (result instanceof ShopifyResponse.ShopifySuccess) {
                    try {
                        if (((ShopifyResponse.ShopifySuccess) result).result.hasErrors) {
                            // Reports in this kind use the line-item query built from the captured
                            // GlobalId and are tagged completeOrderPayment.
                            ErrorReporter.reportFailedRequest(CheckoutRequests.buildLineItemQuery(globalId), result, "Shopify", "completeOrderPayment", null);
                            onResultListener.onResult(false, ((ShopifyError) ((ShopifyResponse.ShopifySuccess) result).result.errors.get(0)).message);
                        } else {
                            GraphResponse responses = (com.shopify.buy3.b_2.t8_2) ((com.shopify.buy3.b_2.aa_2) ((ShopifyResponse.ShopifySuccess) result).result.data)
                                    .q();
                            // The payload is read as a map. A missing or empty errorMessage counts
                            // as success, and any non-empty text is a failure passed to the
                            // listener as is.
                            if (!TextUtils.isEmpty((String) responses.get("errorMessage"))) {
                                ErrorReporter.reportFailedRequest(CheckoutRequests.buildLineItemQuery(globalId), result, "Shopify", "completeOrderPayment", null);
                                onResultListener.onResult(false, (String) responses.get("errorMessage"));
                            } else {
                                onResultListener.onResult(true);
                            }
                        }
                    } catch (Exception exception) {
                        ErrorReporter.reportFailedRequest(CheckoutRequests.buildLineItemQuery(globalId), result, "Shopify", "completeOrderPayment", null);
                        onResultListener.onResult(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(CheckoutRequests.buildLineItemQuery(globalId), result, "Shopify", "completeOrderPayment", null);
                    onResultListener.onResult(false, ((ShopifyResponse.ShopifyFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            default: {
                AppInitializer productLoader = (AppInitializer) target;
                com.shopify.buy3.b_2.ba_2 query = (com.shopify.buy3.b_2.ba_2) extra;
                ShopifyResponse result = (ShopifyResponse) argument;
                // Posting to the main looper makes the runnable built from the loader, result and
                // query run on the UI thread, whichever thread called invoke; invoke itself
                // returns at once.
                new Handler(Looper.getMainLooper()).post(new com.appsflyer.internal.c_2(productLoader, result, query));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2, the only constructor that takes an AppInitializer.
     */
    public CheckoutCallback(AppInitializer target, com.shopify.buy3.b_2.ba_2 extra) {
        kind = 2;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 0; the Context is used only to look up the no-shipping string.
     */
    public CheckoutCallback(ResultCallback2 target, Context extra) {
        kind = 0;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 1; the parameters come in reverse order compared with the kind 0 constructor.
     */
    public CheckoutCallback(GlobalId extra, ResultCallback2 target) {
        kind = 1;
        this.extra = extra;
        this.target = target;
    }
}
