/*
 * applyFont passes its four arguments unchanged and in the same order to
 * TextBinder.setLocalizedText, and does nothing else.
 */
package ui;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.TextBinder;
import com.belrito.base.model.FontStyle;
import com.belrito.base.view.BelritoTextView;

/** FontHelper.applyFont is TextBinder.setLocalizedText under the name the detail screen calls. */
public final class FontHelper {
    public static void applyFont(FontStyle style, FragmentActivity activity, BelritoTextView view, FragmentActivity context) {
        TextBinder.setLocalizedText(style, activity, view, context);
    }
}
