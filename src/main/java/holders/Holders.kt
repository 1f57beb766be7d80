package holders

/** Shared mutable slot handed between the completion callbacks of one page load. */
class ValueHolder {
    @JvmField var value: Any? = null
}

/** Shared completion flag handed between the callbacks of one page load. */
class FlagHolder {
    @JvmField var flag = false
}

typealias IntHolder = ValueHolder
typealias BooleanHolder = FlagHolder
