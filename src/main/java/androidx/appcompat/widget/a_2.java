package androidx.appcompat.widget;

import app.callbacks.AlertDialogBuilder;

/**
 * The app's own kinded runnable (renamed under an AndroidX package): after a message alert is
 * confirmed, closes the dialog the builder still shows.
 */
public final class a_2 implements Runnable {
    public final Object target;

    public a_2(AlertDialogBuilder builder) {
        this.target = builder;
    }

    @Override
    public void run() {
        AlertDialogBuilder builder = (AlertDialogBuilder) target;
        if (builder.dialog != null && builder.dialog.isShowing()) {
            builder.dialog.dismiss();
        }
    }
}
