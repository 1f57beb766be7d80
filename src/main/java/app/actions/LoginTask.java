/*
 * Runnable for the login screen: mode 0 shows the loading view, and any other mode calls
 * finishLogin on the activity.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

/**
 * Small UI runnables for login flow.
 */

public final class LoginTask implements Runnable {
    public final int mode;
    public final CommonLoginActivity activity;

    public LoginTask(CommonLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Only shows the loading view; this task never hides it.
                activity.loadingView.setVisibility(View.VISIBLE);
                break;
            default:
                activity.finishLogin();
                break;
        }
    }
}
