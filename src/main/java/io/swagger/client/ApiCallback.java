/*
 * Lets a caller receive the outcome of an asynchronous request through either the plain or the
 * short method names. ApiClient invokes only the plain names. Each plain default forwards to its
 * short name, whose own default does nothing, so an implementation overrides whichever set it
 * uses.
 */
package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Callback for asynchronous API calls. The callers implement it under two sets of names
 * (onFailure/onSuccess/onUploadProgress/onDownloadProgress and a/c/b/d); each plain name hands on
 * to its short name, so the client calls the plain names and either kind of implementation hears.
 *
 * @param <T> The return type
 */
public interface ApiCallback<T> {
    /**
     * This is called when the API call fails.
     *
     * @param e The exception causing the failure
     * @param statusCode Status code of the response if available, otherwise it would be 0
     * @param responseHeaders Headers of the response if available, otherwise it would be null
     */
    default void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // Overriding onFailure itself without calling this default bypasses the forwarding, so
        // that implementation's a is then not reached from the client.
        a(e, statusCode, responseHeaders);
    }

    /**
     * Empty by default, so a callback that overrides neither name drops the failure silently.
     */
    default void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
    }

    /**
     * This is called when the API call succeeded.
     *
     * @param result The result deserialized from response
     * @param statusCode Status code of the response
     * @param responseHeaders Headers of the response
     */
    default void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders) {
        // result is null when the request was sent with no return type or the answer body was
        // empty.
        c(result, statusCode, responseHeaders);
    }

    default void c(T result, int statusCode, Map<String, List<String>> responseHeaders) {
    }

    /** This is called when the API upload processing. */
    default void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        b(bytesWritten, contentLength, done);
    }

    default void b(long bytesWritten, long contentLength, boolean done) {
    }

    /** This is called when the API download processing. */
    default void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        d(bytesRead, contentLength, done);
    }

    default void d(long bytesRead, long contentLength, boolean done) {
    }
}
