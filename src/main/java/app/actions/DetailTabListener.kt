/*
 * Turns a boolean result into UI-thread work for the detail tab screen. onResult schedules
 * DetailTabRunnable's category path (mode 0), and onFinished schedules its product path (mode 1),
 * both for the same handle.
 */
package app.actions

import app.callbacks.BoolCallback
import app.callbacks.BoolResultCallback
import com.belrito.base.activity.DetailTabDescriptionActivity

class DetailTabListener(
    val activity: DetailTabDescriptionActivity,
    val handle: String?,
    mode: Int
) : BoolCallback, BoolResultCallback {
    override fun onResult(z: Boolean) {
        this.activity.runOnUiThread(
            DetailTabRunnable(
                this.activity,
                z,
                this.handle,
                0
            )
        )
    }

    override fun onFinished(z: Boolean) {
        this.activity.runOnUiThread(
            DetailTabRunnable(
                this.activity,
                z,
                this.handle,
                1
            )
        )
    }
}
