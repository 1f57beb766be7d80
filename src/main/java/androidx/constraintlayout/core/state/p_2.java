/*
 * Calls writer.d() once, then passes the four strings to writer.b in argument order; q_2 does the
 * same without the d() call.
 */
package androidx.constraintlayout.core.state;

import com.shopify.buy3.b_2.k6_2;

public final class p_2 {
    public static void a(k6_2 writer, String first, String second, String third, String fourth) {
        writer.d();
        writer.b(first);
        writer.b(second);
        writer.b(third);
        writer.b(fourth);
    }
}
