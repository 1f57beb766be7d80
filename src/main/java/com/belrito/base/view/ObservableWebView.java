/*
 * Passes each scroll change of the page to a single listener, after WebView has handled it.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A web view that tells its listener when its content scrolls. */
public class ObservableWebView extends WebView {
    public interface ScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public ScrollListener scrollListener;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so WebView finishes its own scroll handling before the listener is
        // told; with no listener set, nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
