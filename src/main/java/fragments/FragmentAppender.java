/*
 * Static helper in which order matters: the writer call runs first, then the field and the
 * separator are added to the builder in that order.
 */
package fragments;

import com.shopify.buy3.b_2;

/** Opens an inline fragment on the value writer, then writes one field and a separator into the builder. */
public final class FragmentAppender {
    public static void append(b_2.d9_2 writer, String type, StringBuilder builder, String field, char separator) {
        writer.c(type);
        builder.append(field);
        builder.append(separator);
    }
}
