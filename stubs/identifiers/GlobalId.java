// Stand-in: readable name of the GraphQL support library's ID scalar (p9.e_2).
package identifiers;

public class GlobalId extends app.model.GlobalId {
    public GlobalId(String id) {
        super(id);
    }
}
