// Stand-in: readable name of the GraphQL client's query call (m9.k_2).
package graph;

public abstract class ShopifyCall extends m9.k_2 {
}
