// Stand-in: readable name of the GraphQL support library's response error (p9.d_2).
package graphql;

public class ShopifyError extends p9.d_2 {
    public ShopifyError(String message) {
        super(message);
    }
}
