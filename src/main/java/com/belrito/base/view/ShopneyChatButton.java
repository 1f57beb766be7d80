/*
 * Puts the message drawable, taken from the context's resources, into the given image view on
 * every call.
 */
package com.belrito.base.view;

import android.content.Context;
import android.widget.ImageView;

import com.belrito.R;

/** The chat button's icon. */
public final class ShopneyChatButton {
    public static void setImageDrawableByType(Context context, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(R.drawable.message));
    }
}
