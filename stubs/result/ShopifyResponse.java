// Stand-in: readable name of the GraphQL client's call result (m9.b_2).
package result;

public interface ShopifyResponse extends graph.ShopifyResponse {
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
