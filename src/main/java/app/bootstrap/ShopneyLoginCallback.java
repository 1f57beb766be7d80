/*
 * Relays the result of the Shopney mobile-login call to the login screen. Both outcomes become a
 * LoginResultRunnable run on the activity's UI thread, carrying either the success DTO or the
 * exception. Failures are first reported with the request and the phone number.
 */
package app.bootstrap;

import com.belrito.base.activity.CommonPreviewLoginActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import java.util.List;
import java.util.Map;

import app.callbacks.ApiListener;
import com.belrito.base.activity.LoginResultRunnable;

/**
 * Callback for Shopney login API
 */
public class ShopneyLoginCallback implements ApiCallback<ShopneyMobileLoginSuccessDto> {
    public final ShopneyMobileLoginDto request;
    public final String phone;
    public final ApiListener listener;

    public ShopneyLoginCallback(ShopneyMobileLoginDto request, String phone, ApiListener listener) {
        this.request = request;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        // Reporting happens on the callback's own thread, before the hand-off to the UI.
        ErrorReporter.reportFailedRequest(this.request, e, "Shopney", "/login/mobile", this.phone);
        // The listener must be a CommonPreviewLoginActivity.LoginCallback, because it is cast to
        // reach getActivity(). Any other ApiListener throws ClassCastException, and the screen is
        // never told.
        ApiListener apiListener = this.listener;
        ((CommonPreviewLoginActivity.LoginCallback) apiListener).getActivity().runOnUiThread(new LoginResultRunnable((CommonPreviewLoginActivity.LoginCallback) apiListener, null, e));
    }

    @Override
    public void onSuccess(ShopneyMobileLoginSuccessDto result, int statusCode, Map<String, List<String>> responseHeaders) {
        ApiListener apiListener = this.listener;
        ((CommonPreviewLoginActivity.LoginCallback) apiListener).getActivity().runOnUiThread(new LoginResultRunnable((CommonPreviewLoginActivity.LoginCallback) apiListener, result, null));
    }

    /**
     * Progress events are ignored.
     */
    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }
}
