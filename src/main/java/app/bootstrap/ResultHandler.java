/*
 * Both kinds are Function1 objects handed to a query call. Kind 1 is applied to an m9.m_2.a_2 and
 * only installs a condition on it. Kind 0 receives the response and reports it once to callback.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m9.b_2;

/**
 * Kind 0 reports a customer query's answer (the customer, or false with the first error); kind 1
 * sets up the cart query's retry: the query is sent again while the checkout's shipping rates are
 * not ready.
 */
public final class ResultHandler implements Function1 {
    public final int kind;
    public final ResultCallback2 callback;

    public ResultHandler(ResultCallback2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        if (kind == 1) {
            ((m9.m_2.a_2) o).condition = result -> {
                // A failed answer, or one without data, ends the retries.
                if (!(result instanceof b_2.b_3) || ((b_2.b_3) result).a.b == null) {
                    return false;
                }
                Object node = ((aa_2) ((b_2.b_3) result).a.b).q();
                // Keeps retrying only while the node is an l1_2 whose o() is present and whose
                // ready entry is not TRUE. A missing ready entry counts as not ready.
                return node instanceof l1_2 && ((l1_2) node).o() != null
                        && !Boolean.TRUE.equals(((l1_2) node).o().get("ready"));
            };
            return Unit.INSTANCE;
        }
        b_2 response = (b_2) o;
        if (!(response instanceof b_2.b_3)) {
            callback.onResult(false, ((b_2.a_2) response).error.getMessage());
        } else if (((b_2.b_3) response).a.a) {
            callback.onResult(false, ((graph.ShopifyError) ((b_2.b_3) response).a.c.get(0)).message);
        } else {
            // A success passes on o() of the data, not the data itself.
            callback.onResult(true, ((aa_2) ((b_2.b_3) response).a.b).o());
        }
        return Unit.INSTANCE;
    }
}
