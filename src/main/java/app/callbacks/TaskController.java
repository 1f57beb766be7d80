/*
 * Wraps one WebView so its page can be reloaded through update(). The running flag is raised just
 * before the reload and is not cleared in this class.
 */
package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client whose page can be loaded again; running marks a load the client started. */
public class TaskController extends WebViewClient {
    public final WebView webView;
    public boolean running;

    public TaskController(WebView webView) {
        this.webView = webView;
    }

    /** Loads the page again. */
    public void update() {
        running = true;
        webView.reload();
    }
}
