/*
 * Runnable that, for mode 0, starts the activity's alternate login, and for any other mode posts a
 * LoginEvent carrying the activity's loginData to the default EventBus.
 */
package app.actions;

import com.belrito.base.activity.CommonLoginActivity;

import java.util.Objects;

import events.LoginEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Runs a login action or posts a login event.
 */

public final class LoginSubmitTask implements Runnable {
    public final int mode;
    public final CommonLoginActivity activity;

    public LoginSubmitTask(CommonLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.startAlternateLogin();
                break;
            default:
                // Throws NullPointerException up front if the task was built with a null activity,
                // before loginData is read.
                Objects.requireNonNull(activity);
                EventBus.getDefault().post(new LoginEvent(activity.loginData));
                break;
        }
    }
}
