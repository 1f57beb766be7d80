// Stand-in: the GraphQL support library's string quoting helper (p9.g_2.a) under another name.
package app.query;

public final class QueryText {
    public static void appendString(StringBuilder sb, String s) {
        p9.g_2.a(sb, s);
    }

    private QueryText() {
    }
}
