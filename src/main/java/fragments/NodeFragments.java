/*
 * Holds one static selection that asks for a collection's id, title, handle and first 250 products
 * on a node query, nesting ProductQueryWriter's product fields inside each edge's node.
 */
package fragments;

import app.bootstrap.ProductQueryWriter;
import com.shopify.buy3.b_2.a8_2;
import com.shopify.buy3.b_2.q9_2;

/** Selections of a node looked up by id. */
public final class NodeFragments {
    /** The node as a collection with its first 250 products (ProductQueryWriter's fields). */
    public static final a8_2 nodeDefinition = node -> {
        node.c("Collection");
        node.b("id");
        node.b("title");
        node.b("handle");
        node.b("products");
        node.a.append("(first:250){edges{cursor,node{id");
        new ProductQueryWriter().a(new q9_2(node.a));
        // Closes the three braces opened in the products text plus one more left open by the
        // earlier calls; the counts must stay matched.
        node.a.append("}}}}");
    };

    private NodeFragments() {
    }
}
