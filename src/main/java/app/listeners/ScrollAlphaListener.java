/*
 * Fades in the toolbar overlay as the detail scroll view moves: alpha is the scroll offset divided
 * by 2000, capped at 0.8, so 1000 px gives 0.5 and anything from 1600 px up gives 0.8.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public final class ScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Theme5ProductDetailActivity activity;

    public ScrollAlphaListener(Theme5ProductDetailActivity theme5ProductDetailActivity) {
        this.activity = theme5ProductDetailActivity;
    }

    @Override
    public final void onScrollChanged() {
        Theme5ProductDetailActivity theme5ProductDetailActivity = this.activity;
        float scrollY = theme5ProductDetailActivity.detailScroll.getScrollY() / 2000.0f;
        if (scrollY > 0.8f) {
            scrollY = 0.8f;
        }
        theme5ProductDetailActivity.toolbarAlphaView.setAlpha(scrollY);
    }
}
