package androidx.core.widget;

import android.view.View;

import app.bootstrap.ResultCallback;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

/**
 * The app's own runnable (renamed under an AndroidX package): on the product detail screen, ends the
 * entry animation, so the image pager shows in full and the animation image goes away (kind 0); a
 * failed search tells its callback (kind 1).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(Theme5ProductDetailActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public b_2(ResultCallback callback) {
        this.kind = 1;
        this.target = callback;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ResultCallback) target).onResult(false);
            return;
        }
        Theme5ProductDetailActivity activity = (Theme5ProductDetailActivity) target;
        activity.imagePager.animate().alpha(1f);
        activity.animationImage.setVisibility(View.GONE);
    }
}
