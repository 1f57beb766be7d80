/*
 * Turns the outcome of a review vote request into a plain success flag for a ResultCallback. On
 * failure, the request object, the error, the endpoint path and the tag go to ErrorReporter before
 * false is signalled. On success the response body is ignored and true is signalled.
 */
package app.bootstrap;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.VoteReviewRequest;

import java.util.Map;

public class VoteReviewCallback implements ApiCallback {

    public final VoteReviewRequest request;
    public final String tag;
    public final ResultCallback callback;

    public VoteReviewCallback(VoteReviewRequest request,
                              String tag,
                              ResultCallback callback) {
        this.request = request;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void a(ApiException e, int i, Map map) {
        ErrorReporter.reportFailedRequest(
                request, e, "Shopney", "/api/integration/productReviewVoteUp", tag);
        callback.onResult(false);
    }

    @Override
    public void b(long l, long l1, boolean b) {

    }

    @Override
    public void c(Object o, int i, Map map) {
        // The response is cast to Void and not used, and a null body passes the cast.
        Void result = (Void) o;
        callback.onResult(true);
    }

    @Override
    public void d(long l, long l1, boolean b) {

    }
}
