// Stand-in: readable name of the GraphQL client's call result (m9.b_2). The other readable names
// extend it, so each of them is usable where this one is wanted.
package graph;

public interface ShopifyResponse {
    abstract class ShopifySuccess extends result.ShopifyResponse.ShopifySuccess {
        protected ShopifySuccess(m9.g_2 response) {
            super(response);
        }
    }

    abstract class ShopifyFailure extends result.ShopifyResponse.ShopifyFailure {
        protected ShopifyFailure(Exception error) {
            super(error);
        }
    }
}
