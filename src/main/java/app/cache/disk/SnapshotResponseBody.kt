/*
 * Wraps the network body as an f0_2 whose source copies every byte read into the editor's body
 * sink. Length and content type are taken from the wrapped body. The entry is therefore complete
 * only if the caller reads the body to the end.
 */
package app.cache.disk

import fe.d0_2
import fe.f0_2
import fe.u_2
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * The response's body, copied into the entry's body part as it is read. Reading to the end
 * commits the entry; closing earlier or a read error aborts it.
 */
class SnapshotResponseBody(private val editor: Editor, response: d0_2) : f0_2() {
    /**
     * The response must have a body, because a null one throws here at construction.
     */
    private val body = response.a.body!!
    private val source: BufferedSource = CopyingSource().buffer()

    override fun c(): Long = body.contentLength()

    override fun d(): u_2? = body.contentType()?.let { u_2.a(it.toString()) }

    override fun h(): BufferedSource = source

    private inner class CopyingSource : ForwardingSource(body.source()) {
        private val cacheSink = editor.newBodySink().buffer()
        private var done = false

        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = try {
                super.read(sink, byteCount)
            } catch (e: IOException) {
                finish(false)
                throw e
            }
            if (read == -1L) {
                finish(true)
            } else {
                // The bytes just read sit at the end of sink, so copying from size minus read
                // takes only those. With 100 bytes buffered and 30 read, the copy starts at offset
                // 70.
                sink.copyTo(cacheSink.buffer, sink.size - read, read)
                // Only full segments are written out, so memory stays small. The remainder is
                // written when the sink is closed.
                cacheSink.emitCompleteSegments()
            }
            return read
        }

        override fun close() {
            // After the end has been reached, close leaves the committed entry alone.
            finish(false)
            super.close()
        }

        private fun finish(complete: Boolean) {
            // finish acts once. Whichever comes first of end of data, a read error or close
            // decides between commit and abort, and later calls do nothing.
            if (done) return
            done = true
            cacheSink.close()
            if (complete) editor.commit() else editor.abort()
        }
    }
}
