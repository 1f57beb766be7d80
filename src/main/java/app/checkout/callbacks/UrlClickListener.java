/*
 * Handles two actions of the URL fragment with one class. Step 0 hands the web view's current URL
 * to another app through a VIEW intent. Any other step goes forward in the web view history when
 * there is a page to go to.
 */
package app.checkout.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

/**
 * Click handler of the CommonUrlFragment: opens the current page in a browser
 * or navigates the web view forward.
 */
public final class UrlClickListener implements View.OnClickListener {

  /**
   * Fixed per instance: 0 means open externally, and all other values mean forward.
   */
  public final int step;

  public final CommonUrlFragment fragment;

  public UrlClickListener(CommonUrlFragment commonUrlFragment, int i10) {
    this.step = i10;
    this.fragment = commonUrlFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (step) {
      case 0:
        CommonUrlFragment commonUrlFragment = fragment;
        // A missing handler app, or a null current URL, makes startActivity or Uri.parse throw;
        // the click then just ends.
        try {
          commonUrlFragment.startActivity(
              new Intent("android.intent.action.VIEW",
                  Uri.parse(commonUrlFragment.webView.getUrl())));
            return;
        } catch (Exception unused) {
            return;
        }
      default:
        CommonUrlFragment commonUrlFragment2 = fragment;
        if (commonUrlFragment2.webView.canGoForward()) {
          commonUrlFragment2.webView.goForward();
        }
    }
  }
}
