/*
 * Decides whether a failed request's response should be reported. If so, it passes a Throwable
 * named after the endpoint, together with a RequestDetailReporter, to o.l_2.b().d. The response is
 * serialised once here with Gson for the check, and the same Gson instance goes to the reporter,
 * which serialises it again.
 */
package app.bootstrap

import android.text.TextUtils
import com.google.gson.Gson

object ErrorReporter {

    @JvmStatic
    fun reportFailedRequest(request: Any, response: Any?, channel: String?, endpoint: String, requestId: String?) {
        val gson = Gson()
        // Gson turns a null response into the text "null", so a null response still passes the
        // checks and is reported.
        val result = gson.toJson(response)

        // Responses that are empty or contain any of these six markers are not reported.
        var shouldSend = !TextUtils.isEmpty(result)
        shouldSend = shouldSend && !result!!.contains("Phone is invalid")
        shouldSend = shouldSend && !result.contains("\"code\":\"BLANK\"")
        shouldSend = shouldSend && !result.contains("CUSTOMER_DISABLED")
        shouldSend = shouldSend && !result.contains("UNIDENTIFIED_CUSTOMER")
        shouldSend = shouldSend && !result.contains("DISCOUNT_NOT_FOUND")
        shouldSend = shouldSend && !result.contains("DISCOUNT_ALREADY_APPLIED")
        if (shouldSend) {
            o.l_2.b().d(
                    Throwable(endpoint),
                    RequestDetailReporter(
                            endpoint,
                            "Request Detail",
                            channel,
                            request,
                            gson,
                            response,
                            requestId)
            )
        }
    }

}
