/*
 * Adds nothing to FrameLayout beyond the two-argument constructor that layout inflation calls.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app's loading indicator, shown over a page while it loads. */
public class ShopneyProgressBar extends FrameLayout {
    public ShopneyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
