/*
 * Shows the page from the fragment's "link" argument in a JavaScript-enabled WebView and hands the
 * history, browser and fullscreen controls to helper objects built with this fragment. The fields
 * are public so those helpers can reach the views, the isAnimating flag and the list of allowed
 * URLs. The views are bound in onCreateView, so onNavigationStateChanged only works once that has
 * run. A white overlay fades out at the same time as the page starts loading.
 */
package com.belrito.base.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belrito.R;

import java.util.ArrayList;

import app.callbacks.FullscreenWebChromeClient;
import app.checkout.callbacks.FullscreenToggleCallback;
import app.checkout.callbacks.UrlClickListener;
import app.checkout.callbacks.UrlTransitionListener;
import app.checkout.callbacks.WebPageClient;
import app.transition.TransitionAnimator;

/** A menu entry's web address (the entry's link) in the app's web view, with history and browser buttons. */
public class CommonUrlFragment extends BaseFragment {
    public WebView webView;
    public ImageView backButton, forwardButton;
    public View loadingView, overlayView;
    public boolean isAnimating;
    /** Shop links already let through to the web view instead of a native screen. */
    public final ArrayList<String> allowedUrls = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_url, container, false);
        webView = root.findViewById(R.id.webView);
        backButton = root.findViewById(R.id.webBackButton);
        forwardButton = root.findViewById(R.id.webForwardButton);
        loadingView = root.findViewById(R.id.webLoading);
        overlayView = root.findViewById(R.id.webOverlay);
        backButton.setOnClickListener(v -> {
            // Back is handled here and does nothing without history; forward and the external
            // browser button go through UrlClickListener, with 1 and 0 respectively.
            if (webView.canGoBack()) webView.goBack();
        });
        forwardButton.setOnClickListener(new UrlClickListener(this, 1));
        root.findViewById(R.id.webBrowserButton).setOnClickListener(new UrlClickListener(this, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        // The chrome client gets both the normal content container and a separate fullscreen
        // container, and it reports toggles to a FullscreenToggleCallback holding this fragment.
        FullscreenWebChromeClient chrome = new FullscreenWebChromeClient(requireActivity(),
                root.findViewById(R.id.webContent), root.findViewById(R.id.webFullscreen));
        chrome.fullscreenListener = new FullscreenToggleCallback(this);
        webView.setWebChromeClient(chrome);
        String url = getArguments() == null ? null : getArguments().getString("link");
        // Without a link argument the web view stays empty, but the fade below still runs.
        if (url != null) {
            webView.loadUrl(url);
        }
        // The white cover fades out as the page comes in.
        TransitionAnimator fade = new TransitionAnimator(ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f));
        fade.listeners.add(new UrlTransitionListener(this));
        // The flag is raised before start() so it is true for the whole fade; nothing in this
        // class lowers it again.
        isAnimating = true;
        fade.start();
        return root;
    }

    /** The history changed: back and forward are usable when there is history that way. */
    public void onNavigationStateChanged() {
        // Both buttons are recomputed on every call, so a single call after any navigation brings
        // them in step with the history.
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public Activity hostContext() {
        return requireActivity();
    }
}
