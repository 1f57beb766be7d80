/*
 * Runnable for an alert button whose kind, fixed when it is built, decides whether it also sends
 * the activity a back press.
 */
package callbacks;

import android.app.Activity;

/** The button of an alert about a screen's failed load: kind 1 leaves the screen, any other kind only closes the alert. */
public final class DialogButtonListener implements Runnable {
    public final Activity activity;
    public final int kind;

    public DialogButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 touches the activity; for example kind 0 or kind 2 returns without doing
        // anything.
        if (kind == 1) {
            activity.onBackPressed();
        }
    }
}
