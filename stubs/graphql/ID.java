// Stand-in: readable name of the GraphQL support library's ID scalar, the base of p9.e_2.
package graphql;

public class ID {
    public final String id;

    public ID(String id) {
        this.id = id;
    }
}
