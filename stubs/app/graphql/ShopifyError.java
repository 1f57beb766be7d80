// Stand-in: readable name of the GraphQL support library's response error (p9.d_2).
package app.graphql;

public class ShopifyError extends graphql.ShopifyError {
    public ShopifyError(String message) {
        super(message);
    }
}
