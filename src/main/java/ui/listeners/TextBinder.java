/*
 * Sets a text view's font and spacing: the font path comes from AppUtils using context and the
 * style's string form, while applyFont receives context2.
 */
package ui.listeners;

import android.content.Context;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

public final class TextBinder {
    public static void bindText(
            FontStyle style,
            Context context,
            BelritoTextView text,
            Context context2,
            float spacing) {
        text.applyFont(context2, AppUtils.getFontPath(context, style.toString()));
        text.setSpacing(spacing);
    }
}
