/*
 * Implements CacheStore on top of an e_2 instance. get wraps a snapshot, edit wraps an editor, and
 * remove drops an entry. get, edit, remove and CacheEditor.commit all lock on cache, and
 * CacheEditor is an inner class so that it can lock that same object. Each entry holds two
 * streams, matching the 2 passed to the constructor: index 0 holds headers and index 1 holds the
 * body.
 */
package app.cache.disk

import ge.d_2
import he.e_2
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okio.Sink
import okio.Source

/**
 * Backed by OkHttp's DiskLruCache.
 */
class DiskCache(directory: File, maxSize: Long) : CacheStore {
    val cache: e_2

    init {
        // A zero or negative limit, such as 0, throws before any e_2 instance is built.
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        // The executor keeps no core threads and allows at most one thread, which exits after 60
        // idle seconds. Because the queue is unbounded, submitted tasks run one at a time.
        cache = e_2(me.a_2.a, directory, 99991, 2, maxSize, ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, LinkedBlockingQueue(), d_2("OkHttp DiskLruCache", true)))
    }

    override fun get(key: String): Snapshot? {
        var snapshot: e_2.e_3? = null
        synchronized(cache) {
            cache.d()
            cache.b()
            cache.R(key)
            val entry = cache.r[key]
            // A snapshot comes back only when the entry exists and its e flag is set. The READ
            // line is written only after entry.b() yields a non-null snapshot.
            if (entry != null && entry.e) {
                snapshot = entry.b()
                if (snapshot != null) {
                    cache.s++
                    cache.q.A("READ").t(32).A(key).t(10)
                    if (cache.h()) {
                        cache.z.execute(cache.A)
                    }
                }
            }
        }
        if (snapshot == null) {
            return null
        }
        return snapshot?.let { cacheSnapshot: e_2.e_3 -> CacheSnapshot(cacheSnapshot) }
    }

    override fun edit(key: String): Editor? {
        var editor: e_2.c_2? = null
        synchronized(cache) {
            cache.d()
            cache.b()
            cache.R(key)
            var entry = cache.r[key]
            // An entry whose f already holds an editor skips this block, so a second edit of the
            // same key returns null while f is set.
            if (entry == null || entry.f == null) {
                if (cache.w || cache.x) {
                    cache.z.execute(cache.A)
                } else {
                    // The DIRTY line is flushed before the editor is created and stored in f. When
                    // t is set, nothing is created and edit returns null.
                    cache.q.A("DIRTY").t(32).A(key).t(10)
                    cache.q.flush()
                    if (!cache.t) {
                        if (entry == null) {
                            entry = cache.d_2(key)
                            cache.r[key] = entry
                        }
                        editor = cache.c_2(entry)
                        entry.f = editor
                    }
                }
            }
        }
        return editor?.let { cacheEditor: e_2.c_2 -> CacheEditor(cacheEditor) }
    }

    override fun remove(key: String) {
        synchronized(cache) {
            cache.d()
            cache.b()
            cache.R(key)
            val entry = cache.r[key]
            if (entry != null) {
                cache.K(entry)
                if (cache.p <= cache.n) {
                    cache.w = false
                }
            }
        }
    }

    private class CacheSnapshot(private val snapshot: e_2.e_3) : Snapshot {

        /**
         * Returns the source that reads the body of the snapshot.
         */
        override fun getBody(): Source {
            return snapshot.a[1]
        }

        override fun getHeaders(): Source {
            return snapshot.a[0]
        }

        override fun close() {
            snapshot.close()
        }
    }

    private inner class CacheEditor(private val editor: e_2.c_2) : Editor {

        override fun newHeadersSink(): Sink {
            return editor.c(0)
        }

        override fun abort() {
            editor.a()
        }

        override fun newBodySink(): Sink {
            return editor.c(1)
        }

        override fun commit() {
            synchronized(cache) {
                // A second commit on the same editor throws. The entry is passed to cache.c only
                // while its f still points at this editor, but c is set in both cases.
                if (editor.c) {
                    throw IllegalStateException()
                } else {
                    if (editor.a.f == editor) {
                        cache.c(editor, true)
                    }
                    editor.c = true
                }
            }
        }
    }
}
