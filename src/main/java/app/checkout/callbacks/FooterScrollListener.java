package app.checkout.callbacks;

import android.util.Log;

import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.view.ObservableWebView;

/**
 * Logs scroll events of the footer web view in the CommonFooterDetailFragment.
 */
public class FooterScrollListener implements ObservableWebView.ScrollListener{

    /**
     * The fragment is accepted but not kept.
     */
    public FooterScrollListener(CommonFooterDetailFragment fragment) {}

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {

        // Only logs; scrolling does nothing else.
        Log.d("TESTSCROLLFOOTER","onScroll: YESS");
    }

}
