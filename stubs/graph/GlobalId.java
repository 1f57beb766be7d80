// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package graph;

public class GlobalId extends identifiers.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
