/*
 * Answers a confirmation callback with "YES" when run, for use wherever a Runnable is expected.
 * Both branches call onConfirm with the same value, so the type does not change the outcome.
 */
package app.actions;

import app.bootstrap.ConfirmCollectionCallback;

import com.belrito.base.activity.LiveConfigActivity;

public final class ConfirmRunnable implements Runnable {
    public final int type;
    public final ConfirmCollectionCallback target;

    /**
     * target must be non-null, because run dereferences it for every type.
     */
    public ConfirmRunnable(ConfirmCollectionCallback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final ConfirmCollectionCallback alertbutton1Callback = this.target;
                int isPress1Request = LiveConfigActivity.defaultRequestCode;
                alertbutton1Callback.onConfirm("YES");
                break;
            default:
                this.target.onConfirm("YES");
        }
    }
}
