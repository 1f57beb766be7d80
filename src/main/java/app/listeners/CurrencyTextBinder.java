/*
 * Applies a font to a text view: the typeface is looked up by the font style's string form using
 * the first activity as context, and the font is set with the second activity as context; the two
 * arguments may be the same activity.
 */
package app.listeners;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public final class CurrencyTextBinder {
    public static void bindCurrencyText(FontStyle fontStyle, Theme5ProductDetailActivity theme5ProductDetailActivity, BelritoTextView belritoTextView, Theme5ProductDetailActivity theme5ProductDetailActivity2) {
        belritoTextView.setFont(theme5ProductDetailActivity2, AppUtils.getTypeface(theme5ProductDetailActivity, fontStyle.toString()));
    }
}
