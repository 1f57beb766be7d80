package app.cache.disk

import fe.d0_2

/**
 * Routes a response through a [CacheStore] editor.
 */
 class CacheProxy(val cache: CacheStore) {

    /**
     * @return the response rebuilt around the cache editor, or [d0] unchanged when no editor is available or an error occurs.
     */
    fun proxy(d0: d0_2, url: String): d0_2 {
        var editor: Editor? = null
        try {
            // A null editor leaves the response uncached and returns it as is.
            editor = cache.edit(url)

            // null will be returned when the key is already being edited
            if (editor != null) {
                val metadata = CacheHeaderWriter(d0)
                // Headers are written before the body is wrapped, so both parts come from the same
                // editor.
                metadata.writeTo(editor)
                val copy = d0_2.a_2(d0)
                copy.g = SnapshotResponseBody(editor, d0)
                return copy.b()
            }
        } catch (tr: Exception) {
            // Aborting keeps a failed write from leaving the entry held by this editor. Errors
            // from abort itself are ignored.
            if (editor != null) {
                try {
                    editor.abort()
                } catch (ex: Exception) {
                }
            }

            ye.a_2.b.i(tr, "failed to proxy response")
        }
        return d0
    }
}
