/*
 * Runs the wrapped runnable, then stores false under "notificationPermission" in the application's
 * preferences.
 */
package app.callbacks;

import com.belrito.BelritoApplication;

public class NotificationPermissionRunnable implements Runnable {

    public final Runnable existingRunnable;

    public NotificationPermissionRunnable(AlertDialogBuilder alertDialogBuilder, Runnable runnable) {
        this.existingRunnable = runnable;
    }

    @Override
    public void run() {
        this.existingRunnable.run();
        // commit() writes synchronously; if the wrapped runnable throws, this write never happens.
        BelritoApplication.instance.preferences.edit().putBoolean("notificationPermission", false).commit();
    }
}
