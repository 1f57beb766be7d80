/*
 * The contract between the cache and its storage. get opens a Snapshot to read an entry, edit
 * opens an Editor to write one, and remove drops it. Every Editor must end in commit or abort, and
 * every Snapshot must be closed.
 */
package app.cache.disk

import okio.Sink
import okio.Source

/**
 * A store of cached responses by key. Each entry has a headers part and a body part.
 */
interface CacheStore {
    fun get(key: String): Snapshot?

    /** Null while another edit of the key is open. */
    fun edit(key: String): Editor?

    fun remove(key: String)
}

/** A read view of one entry; close it when done. */
interface Snapshot {
    fun getHeaders(): Source

    fun getBody(): Source

    fun close()
}

/** One write of an entry: both parts are written, then committed or aborted. */
interface Editor {
    fun newHeadersSink(): Sink

    fun newBodySink(): Sink

    fun abort()

    fun commit()
}
