/*
 * The method lookup runs once, in the companion object, and every instance shares its result;
 * subclasses may override addSuppressed.
 */
package app.platform

/**
 * Adds a suppressed exception through Throwable.addSuppressed when the runtime has it, found by
 * reflection; otherwise the exception is dropped.
 */
open class BaseSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    private companion object {
        /**
         * Matches only the overload that takes exactly one Throwable; when find returns null,
         * every call does nothing.
         */
        val addSuppressedMethod = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
