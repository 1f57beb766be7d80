// Stand-in: another readable name of the GraphQL support library's query writer (p9.g_2).
package graphql;

public abstract class GraphQuery<T extends GraphQuery<T>> extends graphql.Query<T> {
    protected GraphQuery(StringBuilder sb) {
        super(sb);
    }

    public static void appendQuotedString(StringBuilder sb, String s) {
        p9.g_2.a(sb, s);
    }
}
