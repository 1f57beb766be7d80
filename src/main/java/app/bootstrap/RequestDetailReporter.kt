/*
 * Fills an error event with the details of one failed request. ErrorReporter builds it from the
 * endpoint, channel, request, response, request id and its Gson instance. The method a(event) then
 * sets WARNING severity, a title and the detail fields, and returns true.
 */
package app.bootstrap

import android.text.TextUtils
import com.bugsnag.android.Severity
import com.bugsnag.android.d_2
import com.google.gson.Gson

class RequestDetailReporter(
        val endpoint: String,
        section: String,
        val channel: String?,
        val request: Any,
        val gson: Gson,
        val response: Any?,
        val requestId: String?) : o.b2_2 {

    override fun a(event: d_2): Boolean {
        val endpoint = this.endpoint
        val channel = this.channel
        val request = this.request
        val gson = this.gson
        val response = this.response
        val responseId = this.requestId
        val section = "Request Detail"
        val severity = Severity.WARNING
        if (severity != null) {
            event.a.a.l = severity
        } else {
            event.b("severity")
        }

        // The title puts the endpoint in front of the event's existing event.a.u text, with a
        // space between them.
        val title = endpoint + " " + event.a.u
        event.a.t = title

        event.a(section, "Channel", channel)
        event.a(section, "Endpoint", endpoint)
        // A String request is stored as it is, and anything else goes in through toString().
        if (request is String) {
            event.a(section, "Request", request as String?)
        } else {
            event.a(section, "Request", request.toString())
        }
        event.a(section, "Response", gson.toJson(response))
        // RequestID is added only when the id is neither null nor empty.
        if (!TextUtils.isEmpty(responseId)) {
            event.a(section, "RequestID", responseId)
        }

        return true
    }
}
