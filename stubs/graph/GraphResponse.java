// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package graph;

public class GraphResponse extends app.graphql.GraphResponse {
}
