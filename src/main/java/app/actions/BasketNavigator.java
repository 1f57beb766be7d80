/*
 * Runnable that, for mode 0, opens the activity class AppUtils resolves for "basket". For any
 * other mode it finishes the current activity together with the activities below it in the same
 * task.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.util.AppUtils;

/**
 * Navigation runnable for basket flow.
 */

public final class BasketNavigator implements Runnable {
    public final int mode;
    public final Context context;

    public BasketNavigator(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                context.startActivity(new Intent(context, AppUtils.getActivityClass("basket", false)));
                break;
            default:
                ((Activity) context).finishAffinity();
                break;
        }
    }
}
