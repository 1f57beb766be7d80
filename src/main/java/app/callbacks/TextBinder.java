/*
 * Looks up a font path for the style's name through AppUtils with the first context, then applies
 * that path to the text view with the second.
 */
package app.callbacks;

import android.content.Context;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

public final class TextBinder {
    public static void setLocalizedText(FontStyle style, Context activity, BelritoTextView view, Context context) {
        String value = AppUtils.getFontPath(activity, style.toString());
        view.applyFont(context, value);
    }
}
