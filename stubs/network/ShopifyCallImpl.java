// Stand-in: readable name of the GraphQL client's query call (n9.f_2).
package network;

public class ShopifyCallImpl extends n9.f_2 {
    public ShopifyCallImpl(com.shopify.buy3.GraphClient client, String query) {
        super(client, query);
    }
}
