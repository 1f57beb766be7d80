/*
 * Passes first to writer.b, then appends separator and second to builder; the writer and the
 * builder are separate targets here.
 */
package androidx.constraintlayout.core.state;

import com.shopify.buy3.b_2.l8_2;

public final class r_2 {
    public static void a(l8_2 writer, String first, StringBuilder builder, char separator, String second) {
        writer.b(first);
        builder.append(separator);
        builder.append(second);
    }
}
