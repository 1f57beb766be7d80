// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package app.ids;

public class GlobalId extends app.query.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
