// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package app.model;

public class GlobalId extends ids.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
