/*
 * First calls writer.c with a new p2_2 that wraps builder, then appends prefix, suffix and tail.
 * Because c runs first, those three land after whatever content builder holds when c returns.
 */
package androidx.constraintlayout.core.state;

import app.bootstrap.CheckoutMinimalQueryWriter;

import com.shopify.buy3.b_2.p2_2;

public final class u_2 {
    public static void a(StringBuilder builder, CheckoutMinimalQueryWriter writer, char prefix, char suffix, String tail) {
        writer.c(new p2_2(builder));
        builder.append(prefix);
        builder.append(suffix);
        builder.append(tail);
    }
}
