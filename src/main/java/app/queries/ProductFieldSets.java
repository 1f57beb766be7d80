/*
 * After the Product type name and the id, ProductQueryWriter appends its fields to the same text.
 * One closing brace follows, as in NodeFieldSets.
 */
package app.queries;

import app.bootstrap.ProductQueryWriter;

/** Selections of a node looked up by id. */
public final class ProductFieldSets {
    /** The node as a product, with the fields ProductQueryWriter asks for. */
    public static final com.shopify.buy3.b_2.a8_2 PRODUCT_FIELDS = node -> {
        node.c("Product");
        node.b("id");
        new ProductQueryWriter().a(new com.shopify.buy3.b_2.q9_2(node.a));
        node.a.append('}');
    };

    private ProductFieldSets() {
    }
}
