// Stand-in for the GraphQL support library's argument writer (scrambled p9.b_2): opens the
// argument list at the first argument and separates the next ones.
package p9;

public class b_2 {
    public final StringBuilder a;
    public final StringBuilder builder;
    /** True until the first argument is written. */
    public boolean c = true;
    public boolean firstArgument = true;

    public b_2(StringBuilder sb) {
        a = sb;
        builder = sb;
    }

    public void a(String name) {
        a.append(c ? '(' : ',').append(name).append(':');
        c = false;
        firstArgument = false;
    }

    public void addArgument(String name) {
        a(name);
    }
}
