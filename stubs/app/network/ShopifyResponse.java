// Stand-in: readable name of the GraphQL client's call result (m9.b_2).
// It extends the app.response name so that a value under this name also serves there.
package app.network;

public interface ShopifyResponse extends app.response.ShopifyResponse {
    abstract class ShopifySuccess extends m9.b_2 {
        public final m9.g_2 a;
        public final m9.g_2 result;
        public final m9.g_2 response;

        protected ShopifySuccess(m9.g_2 response) {
            a = response;
            result = response;
            this.response = response;
        }
    }

    abstract class ShopifyFailure extends m9.b_2 {
        public final Exception a;
        public final Exception error;

        protected ShopifyFailure(Exception error) {
            a = error;
            this.error = error;
        }
    }
}
