// Stand-in: readable name of the GraphQL support library's response object (p9.a_2).
package graphql;

public class GraphResponse extends p9.a_2 {
    public p9.e_2 getId() {
        return (p9.e_2) responseData.get("id");
    }
}
