// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package graphql;

public class GraphResponse extends p9.a_2 {
    /** The id under the deepest of the ID's readable names, so it serves under every one of them. */
    public app.graph.GlobalId getId() {
        return (app.graph.GlobalId) responseData.get("id");
    }
}
