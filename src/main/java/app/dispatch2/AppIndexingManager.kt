/*
 * Holds process-wide indexing state as a singleton: atomic flags, a volatile guard flag, a lazily
 * created anonymous id, and optional session and sensor references. Each public entry point first
 * asks CrashGuard whether this class is blocked. It reports any throwable to CrashGuard instead of
 * propagating it, so callers get null or a silent no-op.
 */
package app.dispatch2

import android.hardware.SensorManager

import androidx.annotation.RestrictTo

import j2.CrashGuard

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import sdk.AppContextProvider

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AppIndexingManager {
    @JvmField
    val listener: AsyncResultListener = AsyncResultListener()
    @JvmField
    val firstRun: AtomicBoolean = AtomicBoolean(true)
    @JvmField
    val pending: AtomicBoolean = AtomicBoolean(false)
    @Volatile
    @JvmField
    var sensorsEnabled: Boolean = false
    @JvmField
    var sessionInfo: AppIndexingSession? = null
    @JvmField
    var sensorManager: SensorManager? = null
    @JvmField
    var anonymousId: String? = null

    @JvmStatic
    fun getAnonymousId(): String? {
        if (CrashGuard.isBlocked(AppIndexingManager::class.java)) return null
        try {
            // The id is a random UUID made on the first successful call and then reused.
            if (anonymousId == null) anonymousId = UUID.randomUUID().toString()
            return anonymousId as String
        } catch (th: Throwable) {
            CrashGuard.report(th, AppIndexingManager::class.java)
            return null
        }
    }

    fun runOnceAsync(str: String?) {
        if (CrashGuard.isBlocked(this)) return
        try {
            // sensorsEnabled is set before the task is submitted, so later calls return early even
            // if str!! or the executor then throws and the failure is only reported.
            if (sensorsEnabled) return
            sensorsEnabled = true
            AppContextProvider.getExecutor().execute(androidx.constraintlayout.helper.widget.DispatchRunnable(str!!))
        } catch (th: Throwable) {
            CrashGuard.report(th, this)
        }
    }
}
