// Stand-in: readable name of the GraphQL client's mutation call (n9.e_2).
package app.graphimpl;

public class RealMutationCall extends n9.e_2 {
    public RealMutationCall(com.shopify.buy3.GraphClient client, String mutation) {
        super(client, mutation);
    }
}
