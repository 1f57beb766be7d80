/*
 * Receives the outcome of the Shopney delivered-notification call. Failures go to ErrorReporter
 * with the api, the exception, the endpoint path and the token. Success and progress events do
 * nothing.
 */
package app.bootstrap;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.NotificationEndpointsApi;

import java.util.List;
import java.util.Map;

/**
 * Shopney callback: notification delivered — no real handling.
 */
public class DeliveredNotificationCallback implements ApiCallback<Void> {

    public final NotificationEndpointsApi api;
    public final String token;

    public DeliveredNotificationCallback(NotificationEndpointsApi api, String token) {
        this.api = api;
        this.token = token;
    }

    @Override
    public void onFailure(ApiException e, int i, Map<String, List<String>> map) {
        // Reporting is the only effect of a failure: this callback holds no listener to tell.
        ErrorReporter.reportFailedRequest(this.api, e, "Shopney", "/api/notification/delivered/", this.token);
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
