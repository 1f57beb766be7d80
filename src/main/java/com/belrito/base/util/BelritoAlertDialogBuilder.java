/*
 * Builds the alert's whole view in code and makes it the dialog's content: a vertical, white
 * LinearLayout with 16 dp padding that holds the icon, the title, the message and two full-width
 * buttons. The constructor does all the work, so the parts are fixed once built. After that,
 * callers reach only the two buttons, through the getters, to attach listeners or change their
 * text and visibility.
 */
package com.belrito.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: an optional icon, a title, a message and up to two buttons, one under the
 * other. A button without a text starts hidden; callers set its text, listener and visibility.
 * A color other than -1 tints the title.
 */
public class BelritoAlertDialogBuilder extends Dialog {
    /** The dialog itself, under the name its close button's listener reads. */
    public final BelritoAlertDialogBuilder dialog = this;
    private final Button positiveButton;
    private final Button negativeButton;

    public BelritoAlertDialogBuilder(Context context, String title, String message, String positive,
                                     String negative, int icon, Integer color) {
        super(context);
        // The window title is turned off because the layout draws its own title view. A window
        // feature must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = AppUtils.dpToPx(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        // Only a positive resource id adds an icon; with 0 the layout has no image view at all.
        if (icon > 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            layout.addView(iconView);
        }
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        // A null or empty title is set to GONE, so it takes no space and the message moves up to
        // the top.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (color != null && color != -1) {
            titleView.setTextColor(color);
        }
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // There is half the padding above the message and the full padding below it, which at 16
        // dp gives 8 dp and 16 dp.
        messageView.setPadding(0, pad / 2, 0, pad);
        messageView.setText(message);
        layout.addView(messageView);
        positiveButton = button(context, layout, positive);
        negativeButton = button(context, layout, negative);
        setContentView(layout);
    }

    private static Button button(Context context, LinearLayout layout, String text) {
        Button button = new Button(context);
        button.setText(text);
        // Only null hides a button; an empty string still shows an empty button.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

}
