/*
 * Adds nothing to AppCompatEditText; it only offers the two-argument constructor that layout
 * inflation calls.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text input. */
public class BelritoEditText extends AppCompatEditText {
    public BelritoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
