// Stand-in: readable name of the GraphQL support library's argument writer (p9.b_2).
package graphql;

public class Arguments extends p9.b_2 {
    public Arguments(StringBuilder sb) {
        super(sb);
    }
}
