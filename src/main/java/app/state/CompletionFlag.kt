package app.state

/** A done-flag shared by the callbacks of one load: Kotlin's BooleanRef (hb.t_2). */
typealias CompletionFlag = hb.t_2
