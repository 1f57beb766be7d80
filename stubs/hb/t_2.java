// Stand-in for Kotlin's Ref.BooleanRef (scrambled hb.t_2): a mutable holder of one boolean.
package hb;

public class t_2 {
    public boolean a;
}
