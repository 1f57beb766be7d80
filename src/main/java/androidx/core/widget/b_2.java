package androidx.core.widget;

import android.view.View;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

/**
 * The app's own runnable (renamed under an AndroidX package): on the product detail screen, ends the
 * entry animation, so the image pager shows in full and the animation image goes away.
 */
public final class b_2 implements Runnable {
    public final Object target;

    public b_2(Theme5ProductDetailActivity activity) {
        this.target = activity;
    }

    @Override
    public void run() {
        Theme5ProductDetailActivity activity = (Theme5ProductDetailActivity) target;
        activity.imagePager.animate().alpha(1f);
        activity.animationImage.setVisibility(View.GONE);
    }
}
