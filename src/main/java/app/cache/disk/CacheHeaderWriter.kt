/*
 * Writes an entry's headers part from response.a through the editor's headers sink. The lines go
 * in a fixed order: request line, status line, header count, then one line per header.
 */
package app.cache.disk

import fe.d0_2
import okio.buffer

/**
 * Writes the request line, status line and headers of a response to an entry's headers part,
 * one item a line.
 */
class CacheHeaderWriter(private val response: d0_2) {

    fun writeTo(editor: Editor) {
        val r = response.a
        // use closes the buffered sink, flushing it, even when a write throws.
        editor.newHeadersSink().buffer().use { sink ->
            sink.writeUtf8(r.request.method).writeUtf8(" ").writeUtf8(r.request.url.toString()).writeUtf8("\n")
            sink.writeUtf8(r.protocol.toString()).writeUtf8(" ${r.code} ").writeUtf8(r.message).writeUtf8("\n")
            // The count comes before the header lines, so a reader knows how many lines to take.
            // For example, three headers write 3, then three name: value lines.
            sink.writeDecimalLong(r.headers.size.toLong()).writeUtf8("\n")
            for (i in 0 until r.headers.size) {
                sink.writeUtf8(r.headers.name(i)).writeUtf8(": ").writeUtf8(r.headers.value(i)).writeUtf8("\n")
            }
        }
    }
}
