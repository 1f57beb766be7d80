/*
 * Adds helpers to AppCompatTextView. The font can be set from an assets path, from a ready
 * Typeface or from a style number, and each of these ends in setTypeface. Empty or null input
 * leaves the font unchanged.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view: fonts from the assets by path, letter spacing. */
public class BelritoTextView extends AppCompatTextView {
    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the font at the given assets path; an empty path keeps the current font. */
    public void applyFont(Context context, String fontPath) {
        if (!TextUtils.isEmpty(fontPath)) {
            // Typeface.createFromAsset throws when there is no font at the path.
            setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
    }

    public void setFont(Context context, Typeface typeface) {
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /** The theme's font in a style, by the style's number (AppUtils.getFontId). */
    public void setFont(Context context, int fontId) {
        // fontId indexes FontStyle.values(), so it must lie from 0 to the style count minus 1, or
        // the array access throws.
        applyFont(context, com.belrito.base.util.AppUtils.getFontPath(context, com.belrito.base.model.FontStyle.values()[fontId].toString()));
    }

    public void setCustomFont(Context context, Typeface typeface) {
        setFont(context, typeface);
    }

    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
