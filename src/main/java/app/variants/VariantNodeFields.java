/*
 * One shared instance passes four field names. Only the variant gets a subselection, its id, and
 * every brace that is written is closed.
 */
package app.variants;

import com.shopify.buy3.b_2.v4_2;

/** The node selection of a checkout's line items in the minimal checkout query: the line and its variant's id. */
public final class VariantNodeFields {
    public static final VariantNodeFields INSTANCE = new VariantNodeFields();

    public void d(v4_2 node) {
        node.b("id");
        node.b("title");
        node.b("quantity");
        node.b("variant");
        node.a.append("{id}");
    }
}
