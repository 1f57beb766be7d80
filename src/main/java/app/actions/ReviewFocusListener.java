/*
 * Focus listener that restyles review form views when focus changes, in one of two shapes set by
 * the constructor. Mode 0 holds an edit text and its container: gaining focus sets the hint colour
 * and a container background, and losing focus sets the container to base_divider. Mode 1 holds a
 * text view and an indicator drawable: gaining focus recolours the text and tints the drawable
 * with the divider colour, and losing focus sets the text to color_34.
 */
package app.actions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;

import resources.ColorResources;

/**
 * Focus listener for review inputs.
 */

public final class ReviewFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CommonCreateReviewListActivity activity;
    /**
     * Holds a BelritoEditText in mode 0 or a BelritoTextView in mode 1; onFocusChange casts it
     * back by mode.
     */
    public final Object view;
    /**
     * A FrameLayout container in mode 0, but in mode 1 a Drawable rather than a view.
     */
    public final Object background;

    public ReviewFocusListener(CommonCreateReviewListActivity activity, BelritoEditText hintView, FrameLayout container) {
        this.mode = 0;
        this.activity = activity;
        this.view = hintView;
        this.background = container;
    }

    public ReviewFocusListener(CommonCreateReviewListActivity activity, BelritoTextView textView, Drawable indicator) {
        this.mode = 1;
        this.activity = activity;
        this.view = textView;
        this.background = indicator;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                BelritoEditText hintView = (BelritoEditText) view;
                FrameLayout container = (FrameLayout) background;
                if (hasFocus) {
                    hintView.setHintTextColor(activity.getResources().getColor(ColorResources.color_34));
                    container.setBackgroundColor(activity.getResources().getColor(ColorResources.color_59));
                } else {
                    container.setBackgroundColor(activity.getResources().getColor(ColorResources.base_divider));
                }
                break;
            default:
                BelritoTextView textView = (BelritoTextView) view;
                Drawable indicator = (Drawable) background;
                if (hasFocus) {
                    textView.setTextColor(activity.getResources().getColor(ColorResources.color_59));
                    AppUtils.tintDrawable(activity, indicator, activity.getResources().getColor(ColorResources.base_divider), 1);
                } else {
                    textView.setTextColor(activity.getResources().getColor(ColorResources.color_34));
                }
                break;
        }
    }
}
