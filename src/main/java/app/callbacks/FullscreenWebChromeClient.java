/*
 * Connects a WebView to its host screen for three jobs. It shows fullscreen video by swapping
 * contentView for the custom view inside containerView, and undoes this when the video ends, fails
 * or is closed. It asks the user about web permission requests in a dialog. It starts the file
 * chooser through the host, keeping filePathCallback for the host's result handling. The
 * fullscreen flag, customView and customViewCallback are set together on show and cleared together
 * on hide.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.belrito.base.activity.BelritoBaseActivity;

public class FullscreenWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Told true when the custom view is shown and false when it is hidden.
     */
    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    /**
     * Either a Fragment or an Activity for file choosing; permission requests need a
     * BelritoBaseActivity.
     */
    public Object host;
    /**
     * Pending file chooser callback; at most one is kept at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public boolean fullscreen;

    public ViewGroup containerView;
    public View contentView;
    public FrameLayout customView;
    public CustomViewCallback customViewCallback;
    public FullscreenListener fullscreenListener;
    /**
     * Leaves host and both views null; they must be set before the show, hide or chooser callbacks
     * use them.
     */
    public FullscreenWebChromeClient(){}
    public FullscreenWebChromeClient(Object host, View contentView, ViewGroup containerView) {
        this.host = host;
        this.contentView = contentView;
        this.containerView = containerView;
    }

    public View getVideoLoadingProgressView () {
        return super.getVideoLoadingProgressView();
    }

    /**
     * Returning false makes MediaPlayer call onCompletion after an error, so a failed video also
     * leaves fullscreen.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    public void onPrepared(MediaPlayer player) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        onHideCustomView();
    }

    @Override
    public void onHideCustomView() {
        // Hiding while not fullscreen does nothing, so repeated hide calls are harmless.
        if (!fullscreen) {
            return;
        }

        // The container is hidden and emptied before the page view returns, which reverses the
        // order used when showing.
        containerView.setVisibility(View.INVISIBLE);
        containerView.removeView(customView);
        contentView.setVisibility(View.VISIBLE);
        // customViewCallback is told only when its class name does not contain ".chromium.".
        if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
            customViewCallback.onCustomViewHidden();
        }
        // State is reset after the callback, so a later show starts clean.
        fullscreen = false;
        customView = null;
        customViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        final BelritoBaseActivity activity = (BelritoBaseActivity)host;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The dialog lists the origin and then each requested resource on its own line. OK
                // grants every requested resource; Cancel or dismissing the dialog denies the
                // request.
                new AlertDialog.Builder(activity)
                        .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                request.grant(request.getResources());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                request.deny();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                request.deny();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The requested orientation is ignored.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only FrameLayout views enter fullscreen; any other view is ignored and its callback is
        // not stored.
        if (!(view instanceof FrameLayout)) {
            return;
        }

        FrameLayout frameLayout = (FrameLayout) view;
        View focusedChild = frameLayout.getFocusedChild();
        fullscreen = true;
        customView = frameLayout;
        customViewCallback = callback;
        contentView.setVisibility(View.INVISIBLE);
        containerView.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.setVisibility(View.VISIBLE);
        // An embedded VideoView gets this class as its prepared, completion and error listener, so
        // the end of playback closes fullscreen.
        if (focusedChild instanceof VideoView) {
            VideoView videoView = (VideoView) focusedChild;
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
        }
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier pending chooser is completed with null, as a cancel, before the new callback
        // replaces it.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = filePathCallback;
        Intent chooserIntent = fileChooserParams.createIntent();
        try {
            // Request code 100; the host must route that result to filePathCallback. A host that
            // is neither Fragment nor Activity starts nothing, yet true is still returned.
            if(host instanceof Fragment){
                ((Fragment)host).startActivityForResult(chooserIntent, 100);
            }else if(host instanceof Activity) {
                ((Activity) host).startActivityForResult(chooserIntent, 100);
            }
            return true;
        } catch (ActivityNotFoundException ex) {
            this.filePathCallback = null;
            return false;
        }
    }
}
