// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package graphql;

public class GraphResponse extends p9.a_2 {
}
