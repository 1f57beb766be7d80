/*
 * Shows a shop page whose id arrives as the "link" argument. loadPage first looks the id up with
 * RealmStore.findPageById and dispatches a stored page at once. Otherwise it asks the shop's
 * GraphQL API for that node, stores a new Page with its title and onlineStoreUrl, and then
 * dispatches it on the UI thread. An overlay meanwhile fades from opaque to clear over the web
 * view, and the header buttons act on webView.
 */
package com.belrito.base.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.AppUtils;

import app.callbacks.RealmStore;
import app.checkout.callbacks.PageClickListener;
import app.checkout.callbacks.PageTransitionListener;
import app.data.Page;
import app.graph.ResponseNode;
import app.task2.DispatchRunnable;
import app.transition.TransitionAnimator;
import app.network.ShopifyResponse;
import io.realm.n0_2;

/** A content page of the shop (the menu entry's link is its id) in a web view. */
public class CommonPageFragment extends BaseFragment {
    public Page page;
    public WebView webView;
    public View overlayView;
    public boolean isAnimating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_url, container, false);
        webView = root.findViewById(R.id.webView);
        overlayView = root.findViewById(R.id.webOverlay);
        root.findViewById(R.id.webLoading).setVisibility(View.GONE);
        root.findViewById(R.id.webBackButton).setOnClickListener(v -> {
            // Back only walks the web view's own history; on the first page it does nothing.
            if (webView.canGoBack()) webView.goBack();
        });
        root.findViewById(R.id.webForwardButton).setOnClickListener(new PageClickListener(this, 1));
        root.findViewById(R.id.webBrowserButton).setOnClickListener(new PageClickListener(this, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link taps inside this web view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        String pageId = getArguments() == null ? null : getArguments().getString("link");
        // Without a "link" argument no page is loaded, but the overlay fade below still runs.
        if (pageId != null) {
            loadPage(pageId);
        }
        TransitionAnimator fade = new TransitionAnimator(ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f));
        fade.listeners.add(new PageTransitionListener(this));
        // isAnimating is set before start, so it is already true when the listener's callbacks
        // arrive.
        isAnimating = true;
        fade.start();
        return root;
    }

    /** Shows the stored page; one not stored yet is asked of the shop and stored first. */
    private void loadPage(String pageId) {
        if (RealmStore.findPageById(pageId) != null) {
            // A stored page is dispatched synchronously on the calling thread, which is the UI
            // thread when this runs from onCreateView.
            new DispatchRunnable(this, pageId).run();
            return;
        }
        com.shopify.buy3.b_2.ba_2 query = com.shopify.buy3.b_2.c(AppUtils.Z0(), q -> {
            q.startField("node");
            q.a.append("(id:");
            p9.g_2.a(q.a, pageId);
            // The query asks node(id:<pageId>) for its __typename and, when the node is a Page,
            // for its id, title and onlineStoreUrl.
            q.a.append("){__typename,... on Page{id,title,onlineStoreUrl}}");
        });
        BelritoApplication.instance.getGraphClient().c(query).e(result -> {
            if (result instanceof ShopifyResponse.ShopifySuccess) {
                ResponseNode node = ((com.shopify.buy3.b_2.aa_2) ((ShopifyResponse.ShopifySuccess) result).response.data).q();
                // A missing node or a detached fragment ends the request here: nothing is stored
                // and nothing is shown.
                if (node != null && getActivity() != null) {
                    Page found = new Page();
                    found.id = pageId;
                    found.title = (String) node.get("title");
                    found.url = (String) node.get("onlineStoreUrl");
                    n0_2 realm = n0_2.b0();
                    // The Page is stored inside the transaction begun here, before the page is
                    // dispatched to the UI thread.
                    realm.beginTransaction();
                    realm.Y(found);
                    realm.h();
                    getActivity().runOnUiThread(new DispatchRunnable(this, pageId));
                }
            }
            // The callback is a Kotlin function that returns Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }
}
