/*
 * Adds a suppressed throwable through Throwable.addSuppressed unless the reflected SDK level is
 * known and below 19; in that case the base class handles it.
 */
package app.suppress

import app.platform.BaseSuppressor

open class ThrowableSuppressor : BaseSuppressor() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersionHolder.sdkVersion == null || SdkVersionHolder.sdkVersion >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersionHolder {

        /**
         * Reads Build.VERSION.SDK_INT by reflection; a failed lookup, a non-Int value or a
         * non-positive number leaves it null.
         */
        @JvmField
        val sdkVersion: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (cause: Throwable) {
            null
        }
            ?.takeIf { it > 0 }
    }
}
