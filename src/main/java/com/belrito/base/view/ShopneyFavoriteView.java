/*
 * Keeps the favourite flag and redraws the background whenever the flag is set and when the view
 * is created. The background is a red-filled oval for a favourite or a white one otherwise, both
 * with a red outline.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Favourite toggle: a filled circle when the product is a favourite, an outline when not; a Lottie view,
 * so the screen can give it its favourite animation (setAnimation with an asset name).
 */
public class ShopneyFavoriteView extends LottieAnimationView {
    private boolean favorite;

    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called in the constructor, so a new view shows the white outline at once, since favorite
        // starts false.
        refresh();
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        refresh();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void refresh() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(favorite ? Color.parseColor("#E53935") : Color.WHITE);
        // The stroke width of 3 is in pixels, not dp, so the outline looks thinner on denser
        // screens.
        circle.setStroke(3, Color.parseColor("#E53935"));
        setBackground(circle);
    }
}
