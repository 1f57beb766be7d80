package app.checkout.callbacks

import android.os.Handler
import android.os.Looper
import app.bootstrap.AppInitializer
import app.bootstrap.ResultCallback2
import app.dispatch.CallbackRunnable
import app.tasks.BooleanRunnable
import com.belrito.base.fragment.CommonNotificationFragment
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment

/**
 * Forwards a result to one of three targets, always delivering it on the main thread.
 */
class ResultCallback : ResultCallback2, app.bootstrap.ResultCallback {
    // Selects which kind of target the result is forwarded to.
    val kind: Int
    val target: Any

    constructor(loader: AppInitializer) {
        kind = 2
        target = loader
    }

    constructor(fragment: CommonNotificationFragment) {
        kind = 0
        target = fragment
    }

    constructor(fragment: LoyaltyLionFragment) {
        kind = 1
        target = fragment
    }

    override fun onResult(success: Boolean, results: Array<Any?>) {
        when (kind) {
            0 -> {
                // Notifications: hand the result over to the main thread.
                val f = target as CommonNotificationFragment
                Handler(Looper.getMainLooper()).post(
                    CallbackRunnable(success, f, results)
                )
            }
            1 -> {
                // Loyalty: run on the activity's UI thread while still attached.
                val f = target as LoyaltyLionFragment
                // A detached fragment has no activity, so the result is dropped. The results array
                // is never passed on for this kind.
                if (f.activity != null) {
                    f.activity?.runOnUiThread(BooleanRunnable(f, success))
                }
            }
            else -> {
                // Loader: hand the result over to the main thread.
                val loader = target as AppInitializer
                Handler(Looper.getMainLooper()).post(
                    CallbackRunnable(loader, success, results)
                )
            }
        }
    }
}
