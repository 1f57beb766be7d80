package app.bootstrap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley response listener and error listener for the search and Weglot requests.
 *
 * <p>{@link #onResponse} passes the JSON body to the callback with a {@code true} result flag.
 * If the callback throws, the failure is reported and the callback is notified with {@code false}.</p>
 *
 * <p>{@link #onErrorResponse} reports the error under the tags of the request's search source
 * and notifies the callback with {@code false}.</p>
 */
public final class SearchResponseHandler implements Response.Listener, Response.ErrorListener {

    /**
     * The same callback gets both outcomes: true with the JSON body on success, false with no body
     * on any failure.
     */
    public final ResultCallback callback;
    public final String tag;
    /**
     * One instance handles one side only, so a response-mode instance never reaches the error
     * branches and an error-mode instance never reaches the response branches. The comment lists
     * the intended pairs, for example 0 with 1 and 2 with 3.
     */
    public final int mode; // responses: 0 = SearchSpring, 2 = BoostSearch, 4 = searhaniseRequest, others = SearchSpring; errors: 1 and 7 = SearchSpring, 3 = BoostSearch, 5 = searhaniseRequest, others = Weglot

    /**
     * @param callback  Completion block invoked with result flag and JSON body.
     * @param tag       Tag forwarded to the error reporter.
     * @param mode      Selects the request source and whether responses or errors are handled.
     */
    public SearchResponseHandler(ResultCallback callback,
                          String tag,
                          int mode) {
        this.mode = mode;
        // Every branch assigns the same two fields. The switch only checks that each final field
        // is set exactly once on every path.
        switch (mode) {
            case 0:
            case 2:
            case 4:
                this.callback = callback;
                this.tag = tag;
                break;
            default:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
                this.callback = callback;
                this.tag = tag;
                break;
        }
    }

    /**
     * Overload taking the tag first and the callback second.
     */
    public SearchResponseHandler(String tag,
                          ResultCallback asyncBlock,
                          int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
            case 5:
            case 7:
                this.tag = tag;
                this.callback = asyncBlock;
                break;
            default:
            case 1:
            case 6:
                this.tag = tag;
                this.callback = asyncBlock;
                break;
        }
    }

    /**
     * Invoked by Volley for a successful response.
     * Passes the JSON body to the completion block together with a {@code true} result flag.
     */
    @Override
    public void onResponse(Object response) {
        // The cast fails with a ClassCastException outside the try if the request delivers
        // anything other than a JSONObject.
        JSONObject json = (JSONObject) response;
        switch (mode) {
            case 0: // searchSpring
                try {
                    // If the callback throws after partly handling the true result, it is invoked
                    // a second time with false. Callbacks must tolerate that sequence.
                    callback.onResult(true, json);
                } catch (Exception exception) {
                    ErrorReporter.reportFailedRequest(tag, exception, "SearchSpring","searchSpring",null);
                    callback.onResult(false);
                }
                break;
            case 2: // boostSearch
                try {
                    callback.onResult(true, json);
                } catch (Exception exception) {
                    ErrorReporter.reportFailedRequest(tag, exception, "BoostSearch","boostSearch",null);
                    callback.onResult(false);
                }
                break;
            case 4: // searhaniseRequest
                try {
                    callback.onResult(true, json);
                } catch (Exception exception) {
                    // This mode reports under the "BoostSearch" service label with its own
                    // operation name. It matches the error branch for mode 5.
                    ErrorReporter.reportFailedRequest(tag, exception, "BoostSearch","searhaniseRequest",null);
                    callback.onResult(false);
                }
                break;
            default: // searchSpring
                try {
                    callback.onResult(true, json);
                } catch (Exception exception) {
                    ErrorReporter.reportFailedRequest(tag, exception, "SearchSpring","searchSpring",null);
                    callback.onResult(false);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Case 7 comes after default, but Java matches it by label, so mode 7 reports as
        // SearchSpring and not as Weglot.
        switch (mode) {
            case 1: // searchSpring — failure → notify caller + report
                ErrorReporter.reportFailedRequest(tag, volleyError, "SearchSpring","searchSpring",null);
                callback.onResult(false);
                break;
            case 3: // boostSearch — failure → notify caller + report
                ErrorReporter.reportFailedRequest(tag, volleyError, "BoostSearch","boostSearch",null);
                callback.onResult(false);
                break;
            case 5: // searhaniseRequest — failure → notify caller + report
                ErrorReporter.reportFailedRequest(tag, volleyError, "BoostSearch","searhaniseRequest",null);
                callback.onResult(false);
                break;
            default: // Weglot — failure → notify caller + print stack
                // For Weglot the tag becomes the operation name and the first argument is empty.
                // This is the reverse of the other branches.
                ErrorReporter.reportFailedRequest("", volleyError, "Weglot",tag,null);
                callback.onResult(false);
                // The stack trace is printed only after the callback returns, so it is skipped if
                // the callback throws.
                volleyError.printStackTrace();
                break;
            case 7: // searchSpring — failure → notify caller + report
                ErrorReporter.reportFailedRequest(tag, volleyError, "SearchSpring","searchSpring",null);
                callback.onResult(false);
                break;
        }
    }

}
