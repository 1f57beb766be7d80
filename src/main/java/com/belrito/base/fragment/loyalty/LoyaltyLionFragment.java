/*
 * Loyalty page that requests credentials through AppInitializer, then shows an HTML page built
 * around the LoyaltyLion SDK in a JavaScript-enabled web view. The credentials answer goes to a
 * ResultCallback built with this fragment. loadPage builds the HTML with pageHtml and passes it to
 * a ListResultCallback. pageHtml reads the first stored shipping address and the application's V
 * and W values, so these must be in place before loadPage runs.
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

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.actions.ListResultCallback;
import app.bootstrap.AppInitializer;
import app.checkout.callbacks.ResultCallback;
import app.callbacks.RealmStore;
import app.data.ShippingAddress;
import app.loyalty.web.LoyaltyWebViewClient;
import io.realm.n0_2;

/**
 * The customer's LoyaltyLion page: with the token and secret the backend serves for the signed-in
 * customer, the LoyaltyLion SDK's integrated page in a web view.
 */
public class LoyaltyLionFragment extends BaseFragment {
    /**
     * Both names point to the same WebView.
     */
    public WebView webView, navigationInfo;
    public ProgressBar progressBar;
    /** Shop links already let through to the web view instead of a native screen. */
    public final ArrayList<String> pageUrl = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loyalty, container, false);
        webView = navigationInfo = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoyaltyWebViewClient(this));
        // The credentials' answer goes to the fragment's own result callback.
        ResultCallback answer = new ResultCallback(this);
        AppInitializer.loadLoyaltyLionCredentials(answer::onResult);
        return root;
    }

    /** The session is ready: the page is built and handed on to be shown against the shop's address. */
    public void loadPage() {
        // The page text is passed as the single element of the result array, with success set to
        // true.
        new ListResultCallback(this).onResult(true, new Object[]{pageHtml()});
    }

    /** The SDK's page, signed as its docs ask: sha1 of date, email, customer id and secret. */
    String pageHtml() {
        ShippingAddress customer = RealmStore.findFirstShippingAddress(n0_2.b0());
        // Instant.toString gives an ISO-8601 UTC timestamp; the same string is hashed and sent as
        // the auth date, so the two match.
        String date = java.time.Instant.now().toString();
        String auth;
        try {
            // The hashed input is a plain concatenation with no separators, in the order date,
            // L0(), w9(), W.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest((date + customer.L0() + customer.w9()
                    + BelritoApplication.instance.W).getBytes(StandardCharsets.UTF_8));
            // %040x left-pads to 40 hex digits, so a digest with leading zero bytes keeps its full
            // length.
            auth = String.format("%040x", new BigInteger(1, hash));
        } catch (Exception e) {
            // Any exception leaves auth empty, and the page is still built.
            auth = "";
        }
        return "<div data-lion-integrated-page></div><script src=\"https://sdk.loyaltylion.net/static/2/loader.js\"></script>"
                + "<script>loyaltylion.init({token:'" + BelritoApplication.instance.V + "',customer:{id:'" + customer.w9()
                + "',email:'" + customer.L0() + "'},auth:{date:'" + date + "',token:'" + auth + "'}});</script>";
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public Activity getFragmentContext() {
        return requireActivity();
    }
}
