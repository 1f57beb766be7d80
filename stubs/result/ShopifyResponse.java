// Stand-in: readable name of the GraphQL client's call result (m9.b_2).
// It extends graph.ShopifyResponse (answers of queries) so that a value under this name serves there.
package result;

public interface ShopifyResponse extends graph.ShopifyResponse<com.shopify.buy3.b_2.aa_2> {
    abstract class ShopifySuccess extends app.result.ShopifyResponse.ShopifySuccess {
        protected ShopifySuccess(m9.g_2 response) {
            super(response);
        }
    }

    abstract class ShopifyFailure extends app.result.ShopifyResponse.ShopifyFailure {
        protected ShopifyFailure(Exception error) {
            super(error);
        }
    }
}
