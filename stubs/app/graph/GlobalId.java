// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package app.graph;

public class GlobalId extends app.ids.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
