/*
 * Reports failed requests to the /api/notification/read/ endpoint and otherwise does nothing. A
 * failure sends "notificationId:" followed by the notification id, the exception, the endpoint and
 * readId to ErrorReporter. The success and progress methods have empty bodies.
 */
package app.bootstrap;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.Map;

public class NotificationReadCallback
implements ApiCallback {
    public final String notificationId;
    /**
     * Passed as the final argument of the failure report.
     */
    public final String readId;

    public NotificationReadCallback(AppInitializer appInitializer, String notificationId, String readId) {
        this.notificationId = notificationId;
        this.readId = readId;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map responseHeaders) {
        ErrorReporter.reportFailedRequest("notificationId:" + this.notificationId, apiException, "Backoffice", "/api/notification/read/", this.readId);
    }

    @Override
    public void b(long current, long total, boolean done) {
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map responseHeaders) {
    }

    @Override
    public void d(long current, long total, boolean done) {
    }

}
