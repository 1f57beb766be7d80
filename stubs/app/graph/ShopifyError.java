// Stand-in: readable name of the GraphQL support library's response error (p9.d_2).
package app.graph;

public class ShopifyError extends graph.ShopifyError {
    public ShopifyError(String message) {
        super(message);
    }
}
