/*
 * Readable names for two shared holder types; IntHolder and BooleanHolder are merely further names
 * for the same two types.
 */
package holders

/** Shared mutable slot handed between the completion callbacks of one page load (Kotlin's ObjectRef). */
typealias ValueHolder = hb.v_2

/** Shared completion flag handed between the callbacks of one page load (Kotlin's BooleanRef). */
typealias FlagHolder = hb.t_2

typealias IntHolder = ValueHolder
typealias BooleanHolder = FlagHolder
