// Stand-in: readable name of the GraphQL client's call result (m9.b_2).
package response;

public interface ShopifyResponse extends graph.ShopifyResponse {
    abstract class ShopifySuccess extends app.response.ShopifyResponse.ShopifySuccess {
        protected ShopifySuccess(m9.g_2 response) {
            super(response);
        }
    }

    abstract class ShopifyFailure extends app.response.ShopifyResponse.ShopifyFailure {
        protected ShopifyFailure(Exception error) {
            super(error);
        }
    }
}
