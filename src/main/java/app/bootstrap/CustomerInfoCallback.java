/*
 * Receives the outcome of an asynchronous API call that returns no body and passes it to the main
 * thread. A failure posts a DispatchTask carrying the request, the error, the tag and the
 * listener. A success posts a DispatchRunnable that reports true to the listener. Progress reports
 * are ignored.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.task.DispatchTask;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CustomerInfoRequestDto;

import java.util.List;
import java.util.Map;

public class CustomerInfoCallback implements ApiCallback<Void> {

    public final CustomerInfoRequestDto dto;
    public final String tag;
    public final ResultCallback callback;

    public CustomerInfoCallback(CustomerInfoRequestDto dto, String tag, ResultCallback listener) {
        this.dto = dto;
        this.tag = tag;
        this.callback = listener;
    }

    @Override
    public void onFailure(ApiException error, int statusCode, Map<String, List<String>> responseHeaders) {
        // Posting to a Handler on the main Looper runs the follow-up on the UI thread, whatever
        // thread this callback arrives on.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(dto, error, tag, callback));
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(callback));
    }

    @Override
    public void b(long current, long total, boolean done) {

    }

    @Override
    public void d(long current, long total, boolean done) {

    }
}
