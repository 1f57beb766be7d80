/*
 * Writes four field names to a query in argument order, one call per name.
 */
package app.callbacks2;

public final class QueryFieldWriter {
    public static void appendFields(com.shopify.buy3.b_2.g4_2 query, String first, String second, String third, String fourth) {
        query.b(first);
        query.b(second);
        query.b(third);
        query.b(fourth);
    }
}
