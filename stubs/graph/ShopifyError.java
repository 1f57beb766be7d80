// Stand-in: readable name of the GraphQL support library's response error (p9.d_2).
package graph;

public class ShopifyError extends app.graphql.ShopifyError {
    public ShopifyError(String message) {
        super(message);
    }
}
