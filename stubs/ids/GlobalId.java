// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package ids;

public class GlobalId extends app.graphql.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
