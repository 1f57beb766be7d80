// Stand-in: another readable name of the GraphQL support library's input value holder (p9.f_2).
package forms;

public class FormField<V> extends p9.f_2<V> {
    public FormField(V value) {
        super(value);
    }

    public static <V> FormField<V> from(V value) {
        return new FormField<>(value);
    }
}
