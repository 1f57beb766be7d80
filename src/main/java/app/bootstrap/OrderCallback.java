/*
 * Completion of an order query. It receives the response and reports to callback exactly once.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.aa_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m9.b_2;

/** Answer of the order query: the order node, or false with the first error's message. */
public final class OrderCallback implements Function1 {
    public final ResultCallback2 callback;

    public OrderCallback(ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        b_2 response = (b_2) o;
        if (!(response instanceof b_2.b_3)) {
            callback.onResult(false, ((b_2.a_2) response).error.getMessage());
        } else if (((b_2.b_3) response).a.a) {
            callback.onResult(false, ((graph.ShopifyError) ((b_2.b_3) response).a.c.get(0)).message);
        } else {
            Object order = ((aa_2) ((b_2.b_3) response).a.b).q();
            // success is true only when q returned a node. A null node reports false with a null
            // value.
            callback.onResult(order != null, order);
        }
        return Unit.INSTANCE;
    }
}
