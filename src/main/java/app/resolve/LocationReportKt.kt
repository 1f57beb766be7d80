/*
 * Records where a classifier or package member was looked up. Each call passes the file, the
 * position, the owner's fully qualified name, the scope kind and the identifier to record. Both
 * functions skip the no-op tracker and sources without a location, and they use
 * SourcePosition.NONE unless the tracker asks for positions.
 */
package app.resolve

import app.descriptors.ClassOwner
import app.descriptors.PackageOwner
import app.fqname.FqNameUtils
import app.lookup.LocationSource
import app.lookup.ScopeType
import app.lookup.SourcePosition
import app.lookup.UsageTracker
import app.names.Identifier

fun UsageTracker.reportClassifierLocation(from: LocationSource, scopeOwner: ClassOwner, name: Identifier) {
    if (this === UsageTracker.NoOp) return

    val location = from.location ?: return
    val position = if (this.needsPosition()) {
        location.position
    } else {
        SourcePosition.NONE
    }

    val fqName = FqNameUtils.getFqName(scopeOwner).asString()
    val file = location.filePath
    val nameString = name.asString()

    record(file, position, fqName, ScopeType.CLASSIFIER, nameString)
}

fun UsageTracker.reportPackageLocation(from: LocationSource, scopeOwner: PackageOwner, name: Identifier) {
    // These names are computed before the no-op check, so they are resolved even when nothing gets
    // recorded.
    val fqName = scopeOwner.fqName.asString()
    val nameString = name.asString()

    if (this === UsageTracker.NoOp) return
    val location = from.location ?: return
    val position = if (this.needsPosition()) {
        location.position
    } else {
        SourcePosition.NONE
    }
    val file = location.filePath
    record(file, position, fqName, ScopeType.PACKAGE, nameString)
}
