// Stand-in: readable name of the GraphQL support library's input value holder (p9.f_2).
package graphql;

public class FormField<V> extends p9.f_2<V> {
    public FormField(V value) {
        super(value);
    }

    public static <V> FormField<V> of(V value) {
        return new FormField<>(value);
    }
}
