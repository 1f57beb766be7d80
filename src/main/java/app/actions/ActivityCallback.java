/*
 * Routes one async result to one of four targets, chosen by which constructor built the callback.
 * Each constructor stores a fixed type code with its target, and onResult switches on that code.
 * The address and product-detail screens get the success flag and results relayed to their UI
 * thread. A collection-loading task gets a refresh posted to the main looper, and a config
 * callback's loader is passed on to start loading collections.
 */
package app.actions;

import app.bootstrap.AppInitializer;
import android.os.Handler;
import android.os.Looper;

import app.bootstrap.AppInitializer.LoadCollectionTask;
import app.bootstrap.RefreshTask;
import app.bootstrap.ResultCallback;
import app.dispatch.CallbackRunnable;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import java.util.Objects;

public final class ActivityCallback implements ResultCallback {
    public final int type;
    public final Object target;

    public ActivityCallback(LoadCollectionTask target) {
        this.type = 1;
        this.target = target;
    }

    public ActivityCallback(CommonChooseAdressActivity target) {
        this.type = 0;
        this.target = target;
    }

    public ActivityCallback(AppInitializer.ConfigCallback target) {
        this.type = 3;
        this.target = target;
    }

    public ActivityCallback(Theme5ProductDetailActivity target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        // The code was fixed at construction, so each cast below matches the object that
        // constructor accepted.
        switch (this.type) {
            case 0:
                CommonChooseAdressActivity activityref = (CommonChooseAdressActivity)this.target;
                int requestcode = CommonChooseAdressActivity.defaultRequestCode;
                // CallbackRunnable runs through runOnUiThread because the activity's views may
                // only be touched on the UI thread, while onResult can arrive on any thread.
                activityref.runOnUiThread(new CallbackRunnable(activityref, success, results));
                return;
            case 1:
                LoadCollectionTask reloadendcallback = (LoadCollectionTask)this.target;
                Objects.requireNonNull(reloadendcallback);
                // A Handler on the main looper queues the refresh on the UI thread even when no
                // activity is available to call runOnUiThread on.
                new Handler(Looper.getMainLooper()).post(new RefreshTask(reloadendcallback));
                return;
            case 3:
                // The contact panel is stored; loading moves on to the collections.
                AppInitializer.loadCollection(((AppInitializer.ConfigCallback) this.target).loader);
                return;
            // Only the Theme5ProductDetailActivity constructor sets type 2, and that is the only
            // value that reaches this branch.
            default:
                Theme5ProductDetailActivity activity = (Theme5ProductDetailActivity)this.target;
                int defaultrequestcode = Theme5ProductDetailActivity.defaultRequestCode;
                activity.runOnUiThread(new CallbackRunnable(activity, success, results));
        }
    }
}
