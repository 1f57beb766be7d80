package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.LaunchActivity;
import com.shopify.buy3.GraphClient;

/** The preview app's start: a scanned code names a shop, whose app is then started as a preview. */
public class ScanActivity extends BelritoBaseActivity {
    public View loadingView;
    /** The previewed app's id. */
    public String applicationId;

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
