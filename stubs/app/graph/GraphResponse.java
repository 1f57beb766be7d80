// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package app.graph;

public class GraphResponse extends graph.GraphResponse {
}
