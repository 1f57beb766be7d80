/*
 * Smile.io rewards page that requests credentials through AppInitializer, with a SmileIOCallback
 * built with this fragment receiving the answer. loadPage then loads an HTML page running the
 * Smile UI script in a JavaScript-enabled web view. loadPage takes the application's V value as
 * the customer token and the stored shop config's domain for the base URL, so both must be in
 * place before it is called.
 */
package com.belrito.base.fragment.loyalty;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;

import app.bootstrap.AppInitializer;
import app.callbacks.RealmStore;
import app.loyalty.web.SmileIOCallback;
import app.loyalty.web.SmileIOWebViewClient;
import io.realm.n0_2;

/** The customer's Smile.io rewards page, opened with the token the backend serves for the signed-in customer. */
public class SmileIOFragment extends BaseFragment {
    public WebView webView;
    public ProgressBar progressBar;
    /** Shop links already let through to the web view instead of a native screen. */
    public final ArrayList<String> pageUrl = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loyalty, container, false);
        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SmileIOWebViewClient(this));
        AppInitializer.loadSmileCredentials(new SmileIOCallback(this));
        return root;
    }

    /** The Smile.io SDK's page with the customer's token, against the shop's address. */
    public void loadPage() {
        // The spinner is hidden as the load starts, not when the page finishes.
        progressBar.setVisibility(View.GONE);
        String html = "<script src=\"https://js.smile.io/v1/smile-ui.js\"></script><script>SmileUI.init({customer_identity_jwt:'"
                + BelritoApplication.instance.V + "'});SmileUI.openPanel();</script>";
        // The HTML is wrapped by AppUtils.wrapHtml and loaded with the shop's https domain as its
        // base URL, so the page runs under that origin rather than a blank one.
        webView.loadDataWithBaseURL("https://" + RealmStore.getShopConfig(n0_2.b0()).getDomain(),
                AppUtils.wrapHtml(requireActivity(), html), "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public Activity getFragmentContext() {
        return requireActivity();
    }
}
