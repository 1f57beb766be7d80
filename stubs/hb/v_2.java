// Stand-in for Kotlin's Ref.ObjectRef (scrambled hb.v_2): a mutable holder of one object.
package hb;

public final class v_2 {
    public Object a;

    /** The held value under the name app.state.CompletionFlag / refs.Holder callers use. */
    public Object getValue() { return a; }
    public void setValue(Object value) { a = value; }
}
