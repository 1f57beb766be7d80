/*
 * One click listener class serves two actions of the page fragment. Step 0 opens the web view's
 * current URL in another app through a VIEW intent. Any other step moves the web view forward in
 * its history when it can.
 */
package app.checkout.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;

/**
 * Click handler of the CommonPageFragment: opens the current page in a browser
 * or navigates the web view forward.
 */
public final class PageClickListener implements View.OnClickListener {

  /**
   * Set at construction: 0 selects the open-externally action, and any other value selects forward
   * navigation.
   */
  public final int step;

  public final CommonPageFragment fragment;

  public PageClickListener(CommonPageFragment commonPageFragment, int i10) {
    this.step = i10;
    this.fragment = commonPageFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (step) {
      case 0:
        CommonPageFragment commonPageFragment = fragment;
        // startActivity throws when no app handles the intent, and Uri.parse throws on a null URL.
        // Either case ends the click silently here.
        try {
          commonPageFragment.startActivity(
              new Intent("android.intent.action.VIEW",
                  Uri.parse(commonPageFragment.webView.getUrl())));
            return;
        } catch (Exception unused) {
            return;
        }
      default:
        CommonPageFragment commonPageFragment2 = fragment;
        if (commonPageFragment2.webView.canGoForward()) {
          commonPageFragment2.webView.goForward();
        }
    }
  }
}
