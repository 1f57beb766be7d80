/*
 * Builds and shows the app's dialogs through BelritoAlertDialogBuilder and keeps the latest one in
 * the dialog field. Every show method makes a new dialog, shows it, clears its window background
 * and tints the positive button with the theme colour. It then wires the buttons to close(), which
 * dismisses the held dialog before running any action. The error and basket helpers only fill in
 * localized, upper-cased titles and button texts. show() is separate: it hands each stored alert
 * whose V2() is false to MultiTaskRunnable and marks it read.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import app.checkout.callbacks.MultiTaskRunnable;
import app.data.AlertInfo;
import app.data.AppSettings;
import com.belrito.R;
import io.realm.Realm;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;

/**
 * Shows the app's alerts on a screen: a message with one button, with a title and an icon, a
 * confirmation with two buttons, and the error dialog whose button retries. The button runs its
 * action, when there is one, after the dialog is dismissed.
 */
public class AlertDialogBuilder {
    public final Context context;
    /**
     * Only the most recent dialog is held, so a second show replaces it. close() and
     * DelayedDismissListener dismiss whichever dialog is held when the click comes.
     */
    public BelritoAlertDialogBuilder dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public static void styleDialog(Dialog dialog, Context context) {
        // A dialog without a window is left untouched.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Theme color as background, the theme's button text color on it. */
    public static void styleButton(Context context, Button button) {
        button.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getThemeColor()));
        button.setTextColor(AppUtils.getButtonTextColor());
    }

    public void showAlert(String message, String buttonText, Runnable action, boolean cancelable) {
        showIconAlert(0, null, message, buttonText, action, cancelable);
    }

    public void showAlert(String title, String message, String buttonText, Runnable action, boolean cancelable) {
        showIconAlert(0, title, message, buttonText, action, cancelable);
    }

    public void showIconAlert(int icon, String title, String message, String buttonText, Runnable action,
                              boolean cancelable) {
        // No negative text is passed here, and only the positive button is wired.
        dialog = new BelritoAlertDialogBuilder(context, title, message, buttonText, null, icon, -1);
        dialog.setCancelable(cancelable);
        dialog.show();
        styleDialog(dialog, context);
        styleButton(context, dialog.getPositiveButton());
        // The click dismisses and then runs the action in the same call, not posted the way
        // DelayedDismissListener does it; a null action only dismisses.
        dialog.getPositiveButton().setOnClickListener(v -> close(action));
    }

    /** Two buttons: the first runs the action, the second only closes the dialog. */
    public void showConfirm(String title, String message, Runnable action, String okText, String cancelText) {
        dialog = new BelritoAlertDialogBuilder(context, title, message, okText, cancelText, R.drawable.warning_icon, -1);
        dialog.show();
        styleDialog(dialog, context);
        styleButton(context, dialog.getPositiveButton());
        dialog.getPositiveButton().setOnClickListener(v -> close(action));
        dialog.getNegativeButton().setOnClickListener(v -> close(null));
    }

    /** Asks before taking a product out of the basket; OK runs the action. */
    public void showConfirmation(Runnable action) {
        showConfirm(context.getString(R.string.alert_title_warning).toUpperCase(),
                context.getString(R.string.basket_alert_message_delete), action,
                context.getString(R.string.button_title_ok).toUpperCase(),
                context.getString(R.string.button_title_cancel).toUpperCase());
    }

    /**
     * Dismissing comes first on purpose. If the action shows another dialog, that dialog replaces
     * the dialog field; the other order would dismiss the new dialog and leave the old one open.
     */
    private void close(Runnable action) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }

    /** Nothing could be put in the basket. */
    public void showAddToBasketError() {
        // No retry is given, so the button only closes the dialog.
        showErrorDialog(null, true, context.getString(R.string.chat_alert_message_basket_empty));
    }

    /** The error of a failed request; the button runs the retry action. */
    public void showErrorDialog(Runnable retry, boolean cancelable, String message) {
        // A null message falls back to the generic error text. The retry, when given, runs only
        // after the dialog is dismissed.
        showIconAlert(R.drawable.warning_icon, context.getString(R.string.alert_title_warning).toUpperCase(),
                message != null ? message : context.getString(R.string.ann_error_has_occured),
                context.getString(R.string.button_title_ok).toUpperCase(), retry, cancelable);
    }

    /** Shows each message from the app's backend that was not shown yet as an info alert, and marks it shown. */
    public void show() {
        Realm realm = Realm.b0();
        AppSettings settings = RealmStore.findFirstAppSettings(realm);
        // Nothing happens without stored settings or without an alert list.
        if (settings == null || settings.l == null) {
            return;
        }
        for (AlertInfo info : settings.l) {
            if (!info.V2()) {
                new MultiTaskRunnable(context, info).run();
                // Realm allows changes to stored objects only inside a write transaction, so each
                // alert is marked in its own transaction right after its runnable has run.
                realm.beginTransaction();
                info.read = true;
                realm.h();
            }
        }
    }
}
