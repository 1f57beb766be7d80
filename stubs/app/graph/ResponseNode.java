// Stand-in: readable name of the GraphQL support library's response object (p9.a_2); the base of
// every Storefront response class.
package app.graph;

public class ResponseNode extends GraphResponse {
}
