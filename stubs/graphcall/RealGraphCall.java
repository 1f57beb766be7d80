// Stand-in: readable name of the GraphQL client's query call (n9.f_2).
package graphcall;

public class RealGraphCall extends network.ShopifyCallImpl implements app.graph.RealGraphCall {
    public RealGraphCall(com.shopify.buy3.GraphClient client, String query) {
        super(client, query);
    }
}
