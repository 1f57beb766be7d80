/*
 * Lookup code reports each name it resolves through record, with the file, the position, the
 * scope's name and kind, and the name itself. needsPosition tells whether the position argument
 * matters. NoOp answers false and drops every record.
 */
package app.lookup

/** Records which names were looked up in which scope, from which source file. */
interface UsageTracker {
    fun needsPosition(): Boolean

    fun record(filePath: String, position: SourcePosition, scopeFqName: String, scopeType: ScopeType, name: String)

    /** Records nothing. */
    object NoOp : UsageTracker {
        override fun needsPosition(): Boolean = false

        override fun record(filePath: String, position: SourcePosition, scopeFqName: String, scopeType: ScopeType, name: String) {
        }
    }
}

enum class ScopeType { PACKAGE, CLASSIFIER }

/**
 * NONE, with -1 for both line and column, stands for a lookup that has no position.
 */
data class SourcePosition(val line: Int, val column: Int) {
    companion object {
        /**
         * JvmField makes NONE a plain static field for Java callers.
         */
        @JvmField
        val NONE = SourcePosition(-1, -1)
    }
}

/** Where a lookup happened: a file and a place in it. */
interface LocationInfo {
    val filePath: String
    val position: SourcePosition
}

/** The element a lookup comes from; null location when it has no source. */
interface LocationSource {
    val location: LocationInfo?
}
