/*
 * Handles the reply to one photo-staging Graph request. A response error, a missing JSON body or a
 * missing uri is thrown as an exception, caught, and stored in the staging task's c array at the
 * same index that a success fills in results, so each request owns one slot in both arrays.
 */
package app.tasks

import app.network.GraphResult
import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.internal.WebDialog
import java.util.concurrent.CountDownLatch

/**
 * Stores the staged photo URI (or the failure) at [index] and then releases [latch].
 */
class PhotoStagingCallback(
    val results: Array<String?>,
    val index: Int,
    val stagingTask: WebDialog.e_2,
    val latch: CountDownLatch
) : GraphRequest.b_2 {
    override fun b(response: GraphResult) {
        try {
            val error: FacebookRequestError? = response.error
            if (error != null) {
                val errorMessage: String? = error.a()
                throw FacebookGraphResponseException(
                    response, if (errorMessage != null) errorMessage else "Error staging photo."
                )
            } else {
                val data = response.json
                    ?: throw FacebookException("Error staging photo.")
                val stagedImageUrl = data.optString("uri")
                if (stagedImageUrl == null) {
                    throw FacebookException("Error staging photo.")
                } else {
                    results[index] = stagedImageUrl
                }
            }
        } catch (e: Exception) {
            this.stagingTask.c[index] = e
        }
        // Counted down outside the try, so a failed request still releases the latch and a waiter
        // is never left blocked by it.
        latch.countDown()
    }
}
