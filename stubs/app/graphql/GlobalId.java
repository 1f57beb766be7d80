// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package app.graphql;

public class GlobalId extends graphql.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
