/*
 * Carries four values for one of two unrelated callbacks, and the constructor decides what the
 * shared fields hold. Built from an activity, title, description and position, it answers
 * onFinished by posting a DetailTabResultRunnable with the boolean result to that activity's UI
 * thread. Built from an analytics event and two player states, it answers invoke by calling S and
 * then y on the listener it is given.
 */
package analytics.dispatch

import actions.DetailTabResultRunnable
import app.callbacks.BoolResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.belrito.base.activity.DetailTabDescriptionActivity
import listeners.HandlerWrapper

class DetailTabCallback : HandlerWrapper.Event, BoolResultCallback {
    @JvmField val owner: Any?
    @JvmField val position: Int
    @JvmField val tabTitle: Any?
    @JvmField val htmlDescription: Any?

    override fun onFinished(result: Boolean) {
        // Throws ClassCastException if this object came from the analytics constructor, since
        // owner then holds no activity.
        val activity = this.owner as DetailTabDescriptionActivity
        val title = this.tabTitle as String?
        val description = this.htmlDescription as String?
        val tabPosition = this.position
        activity.runOnUiThread(DetailTabResultRunnable(activity, result, title, description, tabPosition))
    }

    override fun invoke(o: Any?) {
        val event = this.owner as AnalyticsListener.a_2?
        val firstState = this.tabTitle as Player.f_2?
        val secondState = this.htmlDescription as Player.f_2?
        val listener = o as AnalyticsListener
        listener.S()
        listener.y()
    }

    constructor(owner: AnalyticsListener.a_2?, position: Int, tabTitle: Player.f_2?, htmlDescription: Player.f_2?) {
        this.owner = owner
        this.position = position
        this.tabTitle = tabTitle
        this.htmlDescription = htmlDescription
    }

    constructor(owner: DetailTabDescriptionActivity, tabTitle: String?, htmlDescription: String?, position: Int) {
        this.owner = owner
        this.tabTitle = tabTitle
        this.htmlDescription = htmlDescription
        this.position = position
    }
}
