/*
 * Sets a text view to a string resource upper-cased with the default locale.
 */
package app.actions;

import android.content.res.Resources;

import com.belrito.base.view.BelritoTextView;

public final class TextViewUtils {
    public static void setUpperText(Resources resources, int stringRes, BelritoTextView textView) {
        textView.setText(resources.getString(stringRes).toUpperCase());
    }
}
