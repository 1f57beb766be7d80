// Stand-in: readable name of the GraphQL client's query call (n9.f_2).
package app.graph;

public class RealGraphCall extends network.ShopifyCallImpl {
    public RealGraphCall(com.shopify.buy3.GraphClient client, String query) {
        super(client, query);
    }
}
