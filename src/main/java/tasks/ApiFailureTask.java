/*
 * Runs with the fields captured when the request failed. The error is reported together with
 * requestTag. Then canRetry for "initialData" decides the next step: either loadAppConfig is
 * called with the same statusCode, or an InitialDataLoader is built with the error, statusCode and
 * 0 and run at once.
 */
package tasks;

import app.bootstrap.AppInitializer;
import app.bootstrap.ErrorReporter;
import app.bootstrap.InitialDataApiCallback;
import app.bootstrap.InitialDataLoader;
import io.swagger.client.ApiException;

/**
 * A failed initial-data request, on the main thread: it is reported, tried once more, and then
 * the cached copy is used (or the error handed on when there is none).
 */
public final class ApiFailureTask implements Runnable {
    public final InitialDataApiCallback callback;
    public final ApiException error;
    public final String requestTag;
    public final int statusCode;

    public ApiFailureTask(InitialDataApiCallback callback, ApiException error, String requestTag, int statusCode) {
        this.callback = callback;
        this.error = error;
        this.requestTag = requestTag;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        AppInitializer app = callback.app;
        ErrorReporter.reportFailedRequest("", error, "Quillstore", "/api/config/initialData", requestTag);
        if (app.canRetry("initialData")) {
            AppInitializer.loadAppConfig(app, statusCode);
        } else {
            // InitialDataLoader.run is called directly on the current thread, not posted to
            // another.
            new InitialDataLoader(app, error, statusCode, 0).run();
        }
    }
}
