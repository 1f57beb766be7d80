// Stand-in: readable name of the GraphQL client's parsed response (m9.g_2).
package result;

public abstract class ShopifyResultData extends app.network.ShopifyResultData {
    protected ShopifyResultData(app.graph.ResponseNode data, java.util.List errors) {
        super(data, errors);
    }
}
