/*
 * One stateless instance is shared. It asks only for the edges, each with a node holding its
 * title, and for no cursor and no page info.
 */
package app.report;

import com.shopify.buy3.b_2;

/** Selection of the collections a product belongs to: each collection's title. */
public final class FieldSelections implements b_2.ConnectionDefinition {
    public static final FieldSelections INSTANCE = new FieldSelections();

    @Override
    public void define(b_2.ConnectionQuery collections) {
        collections.b("edges");
        collections.a.append("{node{title}}");
    }
}
