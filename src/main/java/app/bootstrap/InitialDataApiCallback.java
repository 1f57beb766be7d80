/*
 * Takes the Swagger client's result for the initial-data request and passes it to main-thread
 * tasks. ApiFailureTask receives this callback, the exception, the request tag and the status
 * code. MultiTaskRunnable receives this callback and the returned config. Response headers go
 * unused.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.checkout.callbacks.MultiTaskRunnable;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.util.List;
import java.util.Map;

import tasks.ApiFailureTask;

/**
 * Swagger {@link ApiCallback} for the initial-data fetch.
 *
 * <p>Both the failure and the success result are posted to the main looper.</p>
 */
public class InitialDataApiCallback implements ApiCallback<InitialDataConfigDto> {

    public final AppInitializer app;
    /**
     * Passed on only on the failure path, to identify the request in ApiFailureTask.
     */
    public final String requestTag;

    public InitialDataApiCallback(AppInitializer app, String requestTag) {
        this.app = app;
        this.requestTag = requestTag;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // A new main-looper Handler is built per call, so the task runs on the UI thread whatever
        // thread the client calls back on.
        new Handler(Looper.getMainLooper()).post(new ApiFailureTask(this, e, requestTag, statusCode));
    }

    /**
     * Upload and download progress hooks do nothing.
     */
    @Override
    public void d(long bytesWritten, long contentLength, boolean done) {}

    @Override
    public void b(long bytesRead, long contentLength, boolean done) {}

    @Override
    public void onSuccess(InitialDataConfigDto data, int statusCode, Map<String, List<String>> responseHeaders) {
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, data));
    }
}
