package app.report

import com.uxcam.internals.gh
import java.io.File
import java.io.FilenameFilter

class LogFileFilter(
@JvmField val kind: Int
) : FilenameFilter {

// kind 0 matches ANR log files, any other kind defers to the UXCam filter
override fun accept(file: File?, name: String?): Boolean {
    when (kind) {
        // The format yields "^anr_log_[0-9]+.json$"; the unescaped dot matches any character, so
        // "anr_log_12xjson" also passes. A null name throws here.
        0 -> return String.format("^%s[0-9]+.json$", *arrayOf("anr_log_"))
            .toRegex().matches(name!!)
        else -> return gh.a(file, name)
    }
}

companion object {
    @JvmField val BY_ANR_NAME: LogFileFilter = LogFileFilter(0)
    @JvmField val BY_DEFAULT_NAME: LogFileFilter = LogFileFilter(1)
}
}
