// Stand-in: readable name of the GraphQL support library's query writer (p9.g_2).
package graphql;

public abstract class QueryWriter<T extends QueryWriter<T>> extends graphql.GraphQuery<T> {
    protected QueryWriter(StringBuilder sb) {
        super(sb);
    }

    public static void appendQuoted(StringBuilder sb, String s) {
        p9.g_2.a(sb, s);
    }
}
