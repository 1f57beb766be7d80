// Stand-in: readable name of the GraphQL support library's query writer (p9.g_2).
package graphql;

public abstract class Query<T extends Query<T>> extends p9.g_2<T> {
    protected Query(StringBuilder sb) {
        super(sb);
    }

    public static void appendQuotedString(StringBuilder sb, String s) {
        p9.g_2.a(sb, s);
    }
}
