/*
 * Wraps a Source and string header values as an f0_2 body; the source is buffered once at
 * construction and returned by h.
 */
package app.cache.disk

import fe.f0_2
import fe.u_2
import okio.BufferedSource
import okio.buffer
import okio.Source

class CachedResponseBody(
    source: Source,
    val contentType: String?,
    val contentLength: String?
) : f0_2() {

    val okio: BufferedSource = source.buffer()

    override fun c(): Long {
        // A null or non-numeric length gives -1; "12a", for example, is logged and then yields -1.
        return try {
            if (contentLength != null) contentLength.toLong() else -1L
        } catch (e: NumberFormatException) {
            ye.a_2.b.i(e, "failed to parse content length")
            -1L
        }
    }

    override fun d(): u_2? {
        return if (contentType != null) u_2.a(contentType) else null
    }

    override fun h(): BufferedSource = okio
}
