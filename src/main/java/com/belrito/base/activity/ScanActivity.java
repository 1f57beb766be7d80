/*
 * Runs the preview app's scan screen: its buttons open the code scanner and new copies of this
 * screen that show a feature page chosen by the "page" extra. A stored preview access token
 * decides whether the preview banner shows, and updatePreview keeps accessToken and the banner in
 * step. The static helpers save a previewed shop's tokens in the preferences, point the
 * application at that shop and restart the app from LaunchActivity. AuthenticateCallback brings
 * the authentication answer back to the main thread, where a success updates the preview.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.belrito.R;
import com.shopify.buy3.GraphClient;

import app.actions.ScanClickListener;
import app.actions.ScanProfileClickListener;
import app.actions.ScanPushClickListener;
import app.task.DispatchTask;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.List;
import java.util.Map;

/** Scans an app's code to preview it; the preview banner shows while a preview token is set. */
public class ScanActivity extends BelritoBaseActivity {
    public View progressLayout, previewBanner, previewInfoLayout;
    public SharedPreferences preferences;
    /**
     * Mirrors the token updatePreview was last given; null means no preview.
     */
    public String accessToken;
    /** The previewed app's id. */
    public String applicationId;

    /** The scan button and the preview's feature pages (messages, profile, push notifications); extra "page" shows one of them. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        progressLayout = findViewById(R.id.progressLayout);
        previewBanner = findViewById(R.id.previewBanner);
        previewInfoLayout = findViewById(R.id.previewInfoLayout);
        // The application instance's preferences, the same store savePreviewSession writes to.
        preferences = BelritoApplication.instance.preferences;
        findViewById(R.id.scanButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
        findViewById(R.id.messageButton).setOnClickListener(new ScanClickListener(this));
        findViewById(R.id.profileButton).setOnClickListener(new ScanProfileClickListener(this));
        findViewById(R.id.pushButton).setOnClickListener(new ScanPushClickListener(this));
        String page = getIntent().getStringExtra("page");
        // For page "your_profile" the profile text is shown; a missing or unknown page shows the
        // intro text.
        int text = "message".equals(page) ? R.string.scan_page_message : "your_profile".equals(page) ? R.string.scan_page_your_profile
                : "push_notification".equals(page) ? R.string.scan_page_push_notification : R.string.scan_page_intro;
        ((TextView) findViewById(R.id.pageText)).setText(text);
        // The token saved by savePreviewSession decides the banner at start; if none is saved, the
        // banner is hidden.
        updatePreview(preferences.getString("previewAccessToken", null));
    }

    /** Opens the camera scanner (portrait) for the preview's code. */
    public void startScanning() {
        m7.a_2 integrator = new m7.a_2(this);
        integrator.c = CaptureActivityPortrait.class;
        integrator.d(false);
        integrator.a();
    }

    /** Opens the scan screen in the given mode (the messages page). */
    public static void launch(ScanActivity activity, String mode) {
        // Does nothing more than openPage, so the mode is simply the page extra.
        openPage(activity, mode);
    }

    /** Opens one of the scan screen's pages over it. */
    public static void openPage(ScanActivity activity, String page) {
        // Each call stacks a new scan screen over this one instead of reusing it.
        activity.startActivity(new Intent(activity, ScanActivity.class).putExtra("page", page));
    }

    /** Shows the preview of the given token, or none when it is null. */
    public void updatePreview(String previewToken) {
        accessToken = previewToken;
        previewBanner.setVisibility(previewToken == null ? View.GONE : View.VISIBLE);
    }

    /** Answer of the preview authentication: a token starts the preview, a failure resets it. */
    public class AuthenticateCallback implements ApiCallback<AuthenticateResponseDto> {
        /**
         * Lets code that holds only the callback reach the screen it belongs to.
         */
        public final ScanActivity outer = ScanActivity.this;
        public final AuthenticateDto request;
        public final String identifier;

        public AuthenticateCallback(AuthenticateDto request, String identifier) {
            this.request = request;
            this.identifier = identifier;
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            // The failure, the request and the identifier go to DispatchTask on the main thread.
            runOnUiThread(new DispatchTask(this, request, e, identifier));
        }

        @Override
        public void onSuccess(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
            // The views are changed inside runOnUiThread, as Android requires when the call comes
            // from another thread.
            runOnUiThread(() -> {
                progressLayout.setVisibility(View.GONE);
                // A null value from the answer hides the banner instead of showing it.
                updatePreview(result.b());
            });
        }
    }

    public View getLoadingView() {
        return progressLayout;
    }

    /** The activity dialogs of the preview are shown on. */
    public Activity currentActivity() {
        return this;
    }

    /** Keeps the previewed shop's tokens for the next starts of the preview. */
    public static void savePreviewSession(ScanActivity activity, String accessToken, String storefrontToken, String shopDomain, String logoUrl, String applicationId) {
        // commit writes synchronously, so all five values are stored before this returns, unlike
        // the apply calls elsewhere.
        BelritoApplication.instance.preferences.edit()
                .putString("previewAccessToken", accessToken)
                .putString("previewStorefrontToken", storefrontToken)
                .putString("previewShopDomain", shopDomain)
                .putString("previewLogoUrl", logoUrl)
                .putString("previewApplicationId", applicationId)
                .commit();
    }

    /** Points the shop client at the previewed shop, then starts the preview. */
    public static void loadPreviewTheme(ScanActivity activity, String storefrontToken, String shopDomain) {
        // The domain and client are set before startPreview, so the restarted app talks to the
        // previewed shop.
        BelritoApplication.instance.shopDomain = shopDomain;
        BelritoApplication.instance.N = new GraphClient(shopDomain, storefrontToken);
        startPreview(activity);
    }

    /** Starts the previewed app from its launcher. */
    public static void startPreview(ScanActivity activity) {
        // The two flags clear the whole task, so LaunchActivity becomes its only screen and back
        // cannot return here.
        activity.startActivity(new Intent(activity, LaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /** Receives the preview app's properties (forced update or not). */
    public static class PropertiesCallback {
        public final ScanActivity owner;

        public PropertiesCallback(ScanActivity owner) {
            this.owner = owner;
        }
    }

    /** Receives the answer to the scanned preview code. */
    public static class AuthCallback {
        public final ScanActivity owner;

        public AuthCallback(ScanActivity owner) {
            this.owner = owner;
        }
    }
}
