/*
 * Runs one of two UI steps on a message screen, picked by the action code: 0 shows an error dialog
 * built with a DispatchRunnable for the activity, and any other code calls the activity's
 * proceed(). AuthenticateCallback posts it with action 0 through runOnUiThread when authentication
 * fails, so it runs on the main thread.
 */
package app.chat.listeners;

import app.callbacks.AlertDialogBuilder;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import com.belrito.base.activity.chat.MessageScreenActivity;

import java.util.Objects;

public final class MessageScreenRunnable implements Runnable {

    public final int action;
    public final MessageScreenActivity activity;

    public MessageScreenRunnable(MessageScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MessageScreenActivity activity = this.activity;
                Objects.requireNonNull(activity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                alertDialogBuilder.showErrorDialog(new DispatchRunnable(activity), true, null);
                return;
            default:
                MessageScreenActivity activity2 = this.activity;
                activity2.proceed();
                return;
        }
    }
}
