/*
 * Builds a ClassOwner's qualified name recursively up its containers: class C inside class B in
 * package app.x gives app.x.B.C, and any other kind of container yields just the bare name.
 */
package app.fqname

import app.descriptors.ClassOwner
import app.descriptors.PackageOwner

object FqNameUtils {
    /** The owner's name under its container's name: a nested class sits under its outer class. */
    @JvmStatic
    fun getFqName(owner: ClassOwner): FqName = when (val container = owner.container) {
        is ClassOwner -> getFqName(container).child(owner.name)
        is PackageOwner -> container.fqName.child(owner.name)
        else -> FqName(owner.name.asString())
    }
}
