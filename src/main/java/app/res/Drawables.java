/*
 * Three icon ids copied from R under their own names. warning_icon is the same id that
 * DrawableResources holds, so either class can be read.
 */
package app.res;

/** The app's drawable resource ids (com.belrito.R) under the names callers here read. */
public final class Drawables {
    public static final int order_success_icon = com.belrito.R.drawable.order_success_icon;
    public static final int sent_message_icon = com.belrito.R.drawable.sent_message_icon;
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
