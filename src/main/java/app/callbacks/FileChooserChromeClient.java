/*
 * Answers a WebView file-input request by launching the system chooser intent, with request code
 * 100, from the host Fragment or Activity. It keeps the WebView's callback so the picked files can
 * be delivered later.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class FileChooserChromeClient extends WebChromeClient {
    /**
     * Checked in order: Fragment, then Activity. Any other type launches nothing, yet
     * onShowFileChooser still returns true.
     */
    public final Object host; // Activity または Fragment
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserChromeClient(Object host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A pending callback is first answered with null, which cancels that earlier request
        // before the new one is stored.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, 100);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, 100);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            this.filePathCallback = null;
            return false;
        }
    }
}
