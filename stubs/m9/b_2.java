// Stand-in for the GraphQL client's call result (scrambled m9.b_2; ShopifyResponse in six
// packages): b_3 is the answer (a = the parsed response), a_2 the failure (a = the exception).
package m9;

public abstract class b_2 implements app.network.ShopifyResponse, app.result.ShopifyResponse,
        result.ShopifyResponse, graph.ShopifyResponse, app.response.ShopifyResponse,
        response.ShopifyResponse {

    public static final class b_3 extends response.ShopifyResponse.ShopifySuccess {
        public b_3(g_2 response) {
            super(response);
        }
    }

    public static final class a_2 extends response.ShopifyResponse.ShopifyFailure {
        public a_2(Exception error) {
            super(error);
        }
    }
}
