/*
 * Loads the URL from the link argument into an ObservableWebView with JavaScript enabled. Page
 * events go to FooterWebViewClient and scrolling goes to FooterScrollListener. Both are given this
 * fragment, whose public webView and loadingView they can use.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.R;
import com.belrito.base.view.ObservableWebView;

import app.checkout.callbacks.FooterScrollListener;
import app.checkout.callbacks.FooterWebViewClient;

/** A footer menu entry's page (its link) in a web view, with a loading bar while it loads. */
public class CommonFooterDetailFragment extends BaseFragment {
    public ObservableWebView webView;
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_footer_detail, container, false);
        webView = root.findViewById(R.id.webView);
        loadingView = root.findViewById(R.id.webLoading);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FooterWebViewClient(this));
        webView.setScrollListener(new FooterScrollListener(this));
        String url = getArguments() == null ? null : getArguments().getString("link");
        // Without a link argument nothing is loaded, and the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }
}
