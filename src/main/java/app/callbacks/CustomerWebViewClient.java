/*
 * Adds the hosting activity to TaskController, so the reload support and running flag come along.
 * isRedirecting starts false and is not set in this class.
 */
package app.callbacks;

import android.app.Activity;
import android.webkit.WebView;

/** Web view client of the signed-in customer's account pages, shown in an activity. */
public class CustomerWebViewClient extends TaskController {
    public static final int DEFAULT_STATE = 0;
    public final Activity activity;
    /** Set once the customer is being sent away from the page (signed out). */
    public boolean isRedirecting;

    public CustomerWebViewClient(Activity activity, WebView webView) {
        super(webView);
        this.activity = activity;
    }
}
