// Stand-in for the GraphQL support library's input value holder (scrambled p9.f_2; FormField).
package p9;

public class f_2<V> {
    public final V a;
    /** True when the value was set (written as an argument, even when null). */
    public final boolean i;

    public f_2(V value) {
        this(value, true);
    }

    public f_2(V value, boolean defined) {
        a = value;
        i = defined;
    }

    public static <V> f_2<V> a(V value) {
        return new graphql.FormField<>(value);
    }

    public static <V> f_2<V> c(V value) {
        return new graphql.FormField<>(value);
    }
}
