package refs

/** A slot shared by the callbacks of one load: Kotlin's ObjectRef (hb.v_2); T names what it holds. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Holder<T> = hb.v_2
