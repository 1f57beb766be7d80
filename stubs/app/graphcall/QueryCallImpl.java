// Stand-in: readable name of the GraphQL client's query call (n9.f_2).
package app.graphcall;

public class QueryCallImpl extends graphcall.RealGraphCall {
    public QueryCallImpl(com.shopify.buy3.GraphClient client, String query) {
        super(client, query);
    }
}
