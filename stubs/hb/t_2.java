// Stand-in for Kotlin's Ref.BooleanRef (scrambled hb.t_2): a mutable holder of one boolean.
package hb;

public class t_2 {
    public boolean a;

    /** The held value under the name app.state.CompletionFlag / refs.Holder callers use. */
    public boolean getValue() { return a; }
    public void setValue(boolean value) { a = value; }
    /** The same value under the name holders.FlagHolder callers use. */
    public boolean getFlag() { return a; }
    public void setFlag(boolean value) { a = value; }
}
