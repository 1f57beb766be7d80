/*
 * Checks the write-through path of CacheProxy over DiskCache. A response is cached only once its
 * body has been read, survives into a new DiskCache on the same directory, reads back through
 * CachedResponseBody, and is gone after remove.
 */
package app.cache.disk

import fe.d0_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DiskCacheTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun proxiedResponseIsStoredOnceReadThenReadBackAndRemoved() {
        val cache = DiskCache(dir.root, 1024)
        val response = Response.Builder()
            .request(Request.Builder().url("http://localhost/menu").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Type", "text/plain")
            .body("hello".toResponseBody("text/plain".toMediaType()))
            .build()
        val proxied = CacheProxy(cache).proxy(d0_2(response), "menu1")
        // While the proxied body is unread the entry is still being written: a second edit is
        // refused and get finds nothing.
        assertNull(cache.edit("menu1"))
        assertNull(cache.get("menu1"))
        assertEquals("hello", proxied.a.body!!.string())

        // A new DiskCache on the same folder finds the entry, so reading the body to its end
        // committed it to disk.
        val snapshot = DiskCache(dir.root, 1024).get("menu1")!!
        assertTrue(snapshot.getHeaders().buffer().readUtf8().contains("Content-Type: text/plain\n"))
        val body = CachedResponseBody(SnapshotClosingSource(snapshot, null, snapshot.getBody()), "text/plain", "5")
        // The length comes from the "5" passed in, matching the five bytes of hello.
        assertEquals(5L, body.contentLength())
        assertEquals("hello", body.string())

        cache.remove("menu1")
        assertNull(cache.get("menu1"))
    }
}
