/*
 * Forwards reads to a wrapped source and closes the snapshot after the source. A null snapshot is
 * skipped, and errors from its close are dropped.
 */
package app.cache.disk

import hb.v_2
import okio.ForwardingSource
import okio.Source

class SnapshotClosingSource(val snapshot: Snapshot?, ref: v_2?, source: Source) : ForwardingSource(source) {

    override fun close() {
        super.close()
        val snapshot = this.snapshot
        if (snapshot != null) {
            try {
                snapshot.close()
            } catch (e: Exception) {
                // Failures while closing the snapshot are ignored.
            }
        }
    }
}
