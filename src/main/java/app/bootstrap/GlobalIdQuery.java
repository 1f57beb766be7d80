/*
 * Appends a node query for id.a to the builder. The inline fragment is chosen by kind.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;

import p9.g_2;

/**
 * Node query of one id. Kind 0: a payment (ready, errorMessage, its checkout's completion); kind 1:
 * a checkout (completedAt and its order).
 */
public final class GlobalIdQuery implements ca_2 {
    public final p9.e_2 id;
    public final int kind;

    public GlobalIdQuery(p9.e_2 id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void j(ba_2 query) {
        query.b("node");
        query.a.append("(id:");
        g_2.a(query.a, id.a);
        // Only kind 0 selects the Payment fragment. Every other kind, not just 1, gets the
        // Checkout fragment.
        if (kind == 0) {
            query.a.append("){...on Payment{id,ready,errorMessage,checkout{id,completedAt,order{id,name,orderNumber}}}}");
        } else {
            query.a.append("){...on Checkout{id,completedAt,orderStatusUrl,order{id,name,orderNumber}}}");
        }
    }
}
