// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package app.graphql;

public class GraphResponse extends graphql.GraphResponse {
}
