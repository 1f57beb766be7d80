package app.tasks

import android.app.Activity
import android.app.Fragment
import android.content.Intent

/**
 * Wraps either an androidx fragment or a framework fragment and forwards activity lookups and
 * activity-for-result launches to whichever one was given.
 */
class FragmentHolder {
    /**
     * Only one of the two fields is set, by whichever constructor was used; the other stays null.
     */
    var frameworkFragment: Fragment? = null
    var supportFragment: androidx.fragment.app.Fragment? = null

    constructor(fragment: androidx.fragment.app.Fragment) {
        supportFragment = fragment
    }

    constructor(fragment: Fragment) {
        frameworkFragment = fragment
    }

    /**
     * The activity of the wrapped fragment, or null if it has none.
     */
    val activity: Activity?
        get() = if (supportFragment != null) {
            supportFragment?.activity
        } else {
            frameworkFragment?.activity
        }

    /**
     * Routes to the androidx fragment when one was given, otherwise to the framework fragment; if
     * neither is set the call does nothing.
     */
    fun startActivityForResult(intent: Intent?, requestCode: Int) {
        if (supportFragment != null) {
            supportFragment?.startActivityForResult(intent, requestCode)
        } else {
            frameworkFragment?.startActivityForResult(intent, requestCode)
        }
    }
}
