package app.descriptors

import app.fqname.FqName
import app.names.Identifier

/** A package, the container of top-level classes. */
open class PackageOwner(val fqName: FqName)

/** A class declared in a package or in another class (its container). */
open class ClassOwner(val name: Identifier, val container: Any)
