package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

public final class TextBinder {
    public static void setLocalizedText(FontStyle style, FragmentActivity activity, BelritoTextView view, FragmentActivity context) {
        String value = AppUtils.getFontPath(activity, style.toString());
        view.applyFont(context, value);
    }
}
