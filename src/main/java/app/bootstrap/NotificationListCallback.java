/*
 * Delivers a fetched page of notifications to the UI thread. On success the
 * NotificationListPaginatedDto, the ResultCallback and the page number go into a
 * NotificationListRunnable posted to the main looper. The failure and progress methods have empty
 * bodies.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.notifications.NotificationListRunnable;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.NotificationListPaginatedDto;

import java.util.Map;

public class NotificationListCallback
implements ApiCallback {
    public final ResultCallback callback;
    /**
     * Carried unchanged from the constructor into each posted runnable.
     */
    public final int page;

    public NotificationListCallback(ResultCallback resultCallback, int page) {
        this.callback = resultCallback;
        this.page = page;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map responseHeaders) {
    }

    @Override
    public void b(long current, long total, boolean done) {
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map responseHeaders) {
        NotificationListPaginatedDto notificationListPaginatedDto = (NotificationListPaginatedDto)object;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NotificationListRunnable(notificationListPaginatedDto, this.callback, this.page));
    }

    @Override
    public void d(long current, long total, boolean done) {
    }

}
