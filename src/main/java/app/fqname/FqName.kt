/*
 * A data class, so two names are equal when their strings are; child() adds a dot only under a
 * non-root name, e.g. "app" plus x gives "app.x" and "" plus x gives "x".
 */
package app.fqname

import app.names.Identifier

/** A dotted fully qualified name; the root package is the empty name. */
data class FqName(private val fqName: String) {
    fun asString(): String = fqName

    fun child(name: Identifier): FqName =
        FqName(if (fqName.isEmpty()) name.asString() else fqName + "." + name.asString())
}
