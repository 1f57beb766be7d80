/*
 * Wraps the alert in a FragmentAlertTask and posts it with runOnUiThread, which runs it at once
 * when the caller is already on the UI thread.
 */
package app.dispatch2;

import android.app.Activity;

import app.checkout.callbacks.FragmentAlertTask;
import com.belrito.base.fragment.CommonShippingFragment;

/** Shows a failed shipping request's alert of the given type on the UI thread. */
public final class ErrorPresenter {
    public static void show(CommonShippingFragment fragment, Object[] args, int type, Activity activity) {
        activity.runOnUiThread(new FragmentAlertTask(fragment, args, type));
    }
}
