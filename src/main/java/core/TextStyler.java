/*
 * Looks up the font path for the style's string form through context, then applies it to the view
 * through viewContext; the two contexts may differ.
 */
package core;

import android.content.Context;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

/** The app's font helper under the name the basket list calls: the theme font of a style on a text. */
public final class TextStyler {
    public static void apply(FontStyle style, Context context, BelritoTextView view, Context viewContext) {
        view.applyFont(viewContext, AppUtils.getFontPath(context, style.toString()));
    }
}
