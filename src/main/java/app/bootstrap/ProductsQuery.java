/*
 * Writes a paged products query. The argument list is built from the page size, the sort option
 * and a cursor. The selection then asks for pageInfo and for edges, each with a cursor and the
 * full product field set for its node.
 */
package app.bootstrap;

import app.data.ProductSortOption;
import app.product.detail.ProductQuery;

import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.ca_2;
import com.shopify.buy3.b_2.q9_2;
import com.shopify.buy3.b_2.t9_2;

import p9.g_2;

public final class ProductsQuery implements ca_2 {

    /**
     * Must not be null, and here its sortKey must be a t9_2.
     */
    public final ProductSortOption args;
    public final String after;

    public ProductsQuery(ProductSortOption args, String after, int kind) {
        this.args = args;
        this.after = after;
    }

    @Override
    public void j(ba_2 w) {
        ProductSortOption args = this.args;
        String after = this.after;
        w.b("products");
        p9.b_2 argumentWriter = w.new b_3(w.a);
        // Each argument is written only when its value is non-null; with page size 20, no sort
        // key, reverse true and no cursor, only first and reverse appear, with the values 20 and
        // true.
        Integer some = AppUtils.getPageSize();
        if (some != null) {
            argumentWriter.a("first");
            w.a.append(some);
        }
        t9_2 sortKey = (t9_2) args.sortKey;
        if (sortKey != null) {
            argumentWriter.a("sortKey");
            // The sort key is appended raw through toString, while the cursor goes through g_2.a
            // instead.
            w.a.append(sortKey.toString());
        }
        Boolean reverse = args.reverse;
        if (reverse != null) {
            argumentWriter.a("reverse");
            w.a.append(reverse);
        }
        if (after != null) {
            argumentWriter.a("after");
            g_2.a(w.a, after);
        }
        if (!argumentWriter.c) {
            argumentWriter.a.append(')');
        }
        w.a.append('{');
        StringBuilder sb = w.a;
        // pageInfo asks for hasPreviousPage and hasNextPage, and the helpers also write its braces
        // and the comma before edges.
        androidx.constraintlayout.core.state.l_2.a(sb, "pageInfo", '{', "hasPreviousPage", ',');
        androidx.constraintlayout.core.state.ArgumentAppender.appendFields(sb, "hasNextPage", '}', ',', "edges");
        sb.append('{');
        sb.append("cursor");
        ProductQuery product = ProductQuery.FULL;
        sb.append(',');
        sb.append("node");
        sb.append('{');
        product.a(new q9_2(sb));
        // These close node and then edges, and the '}' after them closes products, matching the
        // '{' opened for each.
        sb.append('}');
        sb.append('}');
        w.a.append('}');
    }
}
