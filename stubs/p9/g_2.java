// Stand-in for the GraphQL support library's query writer (scrambled p9.g_2): the base of every
// Storefront query class; writes GraphQL text into a shared StringBuilder.
package p9;

public abstract class g_2<T extends g_2<T>> {
    public final StringBuilder a;
    public final StringBuilder queryBuilder;
    public final StringBuilder builder;
    public final StringBuilder query;

    public g_2(StringBuilder sb) {
        a = sb;
        queryBuilder = sb;
        builder = sb;
        query = sb;
    }

    /** Quoted GraphQL string literal. */
    public static void a(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** Starts a field; commas are insignificant in GraphQL, so one is always written before it. */
    public void b(String field) {
        char last = a.length() == 0 ? '{' : a.charAt(a.length() - 1);
        if (last != '{' && last != '(' && last != ',') a.append(',');
        a.append(field);
    }

    public void startField(String field) {
        b(field);
    }

    public void addField(String field) {
        b(field);
    }

    /** Opens an inline fragment; the caller closes it with '}'. */
    public void c(String type) {
        b("...on ");
        a.append(type).append('{');
    }

    public void startFragment(String type) {
        c(type);
    }

    public void fragment(String type) {
        c(type);
    }

    public void startInlineFragment(String type) {
        c(type);
    }

    /** Field with a nested selection written by the callback. */
    @SuppressWarnings("unchecked")
    protected <Q extends g_2<Q>> T sub(String field, Q query, java.util.function.Consumer<Q> fields) {
        b(field);
        a.append('{');
        fields.accept(query);
        a.append('}');
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T field(String name) {
        b(name);
        return (T) this;
    }
}
