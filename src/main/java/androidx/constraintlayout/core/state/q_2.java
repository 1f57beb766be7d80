/*
 * Passes first, second, third and fourth to writer.b one at a time, in that order, with no call
 * before them.
 */
package androidx.constraintlayout.core.state;

import com.shopify.buy3.b_2.k6_2;

public final class q_2 {
    public static void a(k6_2 writer, String first, String second, String third, String fourth) {
        writer.b(first);
        writer.b(second);
        writer.b(third);
        writer.b(fourth);
    }
}
