package com.belrito.base.activity;

import android.content.SharedPreferences;
import android.view.View;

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
}
