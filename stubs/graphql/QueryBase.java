// Stand-in: another name of the GraphQL support library's query writer (p9.g_2) with its quoting helper.
package graphql;

public abstract class QueryBase<T extends QueryBase<T>> extends graphql.Query<T> {
    protected QueryBase(StringBuilder sb) {
        super(sb);
    }

    public static void appendQuoted(StringBuilder sb, String s) {
        p9.g_2.a(sb, s);
    }
}
