package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.shopify.buy3.GraphClient;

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
    public String accessToken;
    /** The previewed app's id. */
    public String applicationId;

    /** Opens the camera to scan an app's code. */
    public void startScanning() {
        app.scanner.ScanIntentIntegrator integrator = new app.scanner.ScanIntentIntegrator(this);
        integrator.captureActivity = CaptureActivityPortrait.class;
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /** Shows the preview of the given token, or none when it is null. */
    public void updatePreview(String previewToken) {
        accessToken = previewToken;
        previewBanner.setVisibility(previewToken == null ? View.GONE : View.VISIBLE);
    }

    /** Answer of the preview authentication: a token starts the preview, a failure resets it. */
    public class AuthenticateCallback implements ApiCallback<AuthenticateResponseDto> {
        public final ScanActivity outer = ScanActivity.this;
        public final AuthenticateDto request;
        public final String identifier;

        public AuthenticateCallback(AuthenticateDto request, String identifier) {
            this.request = request;
            this.identifier = identifier;
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            runOnUiThread(new DispatchTask(this, request, e, identifier));
        }

        @Override
        public void onSuccess(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
            runOnUiThread(() -> {
                progressLayout.setVisibility(View.GONE);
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
        BelritoApplication.instance.shopDomain = shopDomain;
        BelritoApplication.instance.N = new GraphClient(shopDomain, storefrontToken);
        startPreview(activity);
    }

    /** Starts the previewed app from its launcher. */
    public static void startPreview(ScanActivity activity) {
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
