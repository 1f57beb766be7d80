/*
 * Writes a nodes query for all the ids in one request, with each node read as a Collection.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;

import java.util.List;

/** The collections with the given ids (nodes query); the kind is kept, every kind writes the same. */
public final class BatchProductsQuery implements ca_2 {
    public final List<p9.e_2> ids;
    public final int kind;

    public BatchProductsQuery(List<p9.e_2> ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public void j(ba_2 query) {
        // The same field list is written for every id, whatever kind holds.
        query.f(ids, node -> {
            node.c("Collection");
            node.a.append("id,title,handle,description,image{url}}");
        });
    }
}
