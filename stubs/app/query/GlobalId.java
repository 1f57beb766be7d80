// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package app.query;

public class GlobalId extends graph.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
