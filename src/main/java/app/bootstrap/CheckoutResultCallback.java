/*
 * Serves as the Kotlin Function1 completion of a mutation. invoke gets the response and runs three
 * failure checks in order: the transport, the GraphQL result, then the payload's user errors.
 * callback is called exactly once, either with false and a message or with true and the selected
 * object. Every failure also goes to ErrorReporter together with the mutation, so the sent request
 * is logged alongside the answer.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.w7_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m9.b_2;
import p9.a_2;

/**
 * Result of a checkout or customer mutation: a transport failure, GraphQL errors or the payload's
 * user errors report false with the first message; otherwise the callback gets the payload's
 * object that the kind names (0 and 1 the customer, 11 the customer address, 10 the checkout's
 * shipping address, others the checkout). A returned checkout becomes the current one.
 */
public final class CheckoutResultCallback implements Function1 {
    public final int kind;
    public final w7_2 mutation;
    public final ResultCallback2 callback;

    public CheckoutResultCallback(ResultCallback2 callback, w7_2 mutation) {
        // Shorthand for kind 0, which reads customer from the payload.
        this(mutation, callback, 0);
    }

    public CheckoutResultCallback(w7_2 mutation, ResultCallback2 callback, int kind) {
        this.kind = kind;
        this.mutation = mutation;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        b_2 response = (b_2) o;
        // Any response that is not a b_3 is cast to b_2.a_2, so a response must be one of these
        // two.
        if (!(response instanceof b_2.b_3)) {
            ErrorReporter.reportFailedRequest(mutation, response, "Shopify", "checkoutMutation", null);
            callback.onResult(false, ((b_2.a_2) response).error.getMessage());
            return Unit.INSTANCE;
        }
        m9.g_2 result = ((b_2.b_3) response).a;
        // Fails when flag a is set, when b is null or when b holds no entries. The message comes
        // from the first entry of c, or is empty when c is empty.
        if (result.a || result.b == null || result.b.responseData.isEmpty()) {
            ErrorReporter.reportFailedRequest(mutation, response, "Shopify", "checkoutMutation", null);
            callback.onResult(false, result.c.isEmpty() ? "" : ((graph.ShopifyError) result.c.get(0)).message);
            return Unit.INSTANCE;
        }
        // Only the first top-level entry of the data is read, as the payload of this single
        // mutation.
        a_2 payload = (a_2) result.b.responseData.values().iterator().next();
        for (String key : payload.responseData.keySet()) {
            // Every key ending in serErrors counts, so both customerUserErrors and
            // checkoutUserErrors are caught. The first non-empty list stops the loop, and only its
            // first message is reported.
            List errors = key.endsWith("serErrors") ? (List) payload.get(key) : null;
            if (errors != null && !errors.isEmpty()) {
                ErrorReporter.reportFailedRequest(mutation, response, "Shopify USER ERROR", key, null);
                callback.onResult(false, ((a_2) errors.get(0)).get("message"));
                return Unit.INSTANCE;
            }
        }
        // Kinds 0 and 1 both read customer, and kind 11 reads customerAddress. Every other kind,
        // 10 included, reads checkout.
        switch (kind) {
            case 0:
            case 1:
                callback.onResult(true, payload.get("customer"));
                break;
            case 11:
                callback.onResult(true, payload.get("customerAddress"));
                break;
            default:
                Object checkout = payload.get("checkout");
                // The current checkout is replaced before the callback runs, so the callback
                // already sees the new one as current. This happens only when the value is an
                // l1_2.
                if (checkout instanceof com.shopify.buy3.b_2.l1_2) {
                    com.belrito.BelritoApplication.instance.setCheckout((com.shopify.buy3.b_2.l1_2) checkout);
                }
                // Kind 10 hands on only the checkout's shippingAddress. Every other kind passes
                // the whole checkout object.
                callback.onResult(true, kind == 10 ? ((a_2) checkout).get("shippingAddress") : checkout);
        }
        return Unit.INSTANCE;
    }
}
