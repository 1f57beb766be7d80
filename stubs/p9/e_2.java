// Stand-in for the GraphQL support library's ID scalar (scrambled p9.e_2; GlobalId elsewhere).
package p9;

public class e_2 extends graphql.ID {
    public final String a;
    public final String value;

    public e_2(String id) {
        super(id);
        a = id;
        value = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && a.equals(((e_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
