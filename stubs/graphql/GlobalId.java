// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package graphql;

public class GlobalId extends p9.e_2 {
    public GlobalId(String id) {
        super(id);
    }
}
