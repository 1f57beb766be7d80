/*
 * Writes a lookup of one collection by node id, followed by a page of its products. The
 * constructor values feed the products argument list: max as first, after as the cursor, then
 * reverse and the sort key. Product fields come from QueryWriter.modeOne, and the braces close in
 * reverse of the order they were opened.
 */
package app.bootstrap;

import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.f9_2;
import com.shopify.buy3.b_2.h9_2;
import com.shopify.buy3.b_2.y2_2;
import com.shopify.buy3.b_2.z7_2;

import p9.g_2;

public final class NodeQuery implements ca_2 {

    public final String nodeId;
    public final int max;
    public final String after;
    public final boolean reverse;
    public final f9_2 filter;

    public NodeQuery(String nodeId,
                     int max,
                     String after,
                     boolean reverse,
                     f9_2 filter) {
        this.nodeId = nodeId;
        this.max = max;
        this.after = after;
        this.reverse = reverse;
        this.filter = filter;
    }

    @Override
    public final void j(ba_2 w) {
        String id2 = this.nodeId;
        int first = this.max;
        String after = this.after;
        boolean reverse = this.reverse;
        f9_2 sortKey = this.filter;
        w.b("node");
        w.a.append("(id:");
        g_2.a(w.a, id2);
        w.a.append(')');
        w.a.append('{');

        StringBuilder sb;
        new z7_2(sb = w.a).c("Collection");

        y2_2 collection = new y2_2(sb);
        app.product.detail.QueryWriter productFields =
                app.product.detail.QueryWriter.modeOne;

        collection.b("products");
        // An inner-class writer bound to the same connection and buffer, so its appends land right
        // after products.
        y2_2.a_2 arguments =
                collection.new a_2(sb);
        arguments.c(first);
        arguments.b(after);
        arguments.d(reverse);
        arguments.e(sortKey);

        // The list is closed here only when arguments.c is false, so the writer's own state
        // decides whether a ')' is still owed.
        if (!arguments.c) {
            arguments.a.append(')');
        }
        sb.append('{');

        productFields.a(new h9_2(sb));

        // The first '}' closes the products selection, the second closes the Collection fragment,
        // and the last one closes node.
        sb.append('}').append('}');
        w.a.append('}');
    }
}
