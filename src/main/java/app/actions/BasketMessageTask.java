/*
 * Finishes a code request on the basket screen. On success it forwards the code, the enabled flag
 * and the extra string to the activity's applyCode. On failure it shows a warning alert whose
 * message is args[0] as text, or the generic error string when args is null, empty or starts with
 * null.
 */
package app.actions;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import app.callbacks.AlertDialogBuilder;
import resources.Strings;

public final class BasketMessageTask implements Runnable {

    public final CommonBasketActivity activity;

    public final boolean success;

    public final String code;

    public final boolean enabled;

    public final String extra;

    public final Object[] args;

    public BasketMessageTask(CommonBasketActivity activity, boolean success, String code, boolean enabled, String extra, Object[] args) {
        this.activity = activity;
        this.success = success;
        this.code = code;
        this.enabled = enabled;
        this.extra = extra;
        this.args = args;
    }

    public final void run() {
        CommonBasketActivity basketActivity = this.activity;
        boolean succeeded = this.success;
        String codeValue = this.code;
        boolean enabledValue = this.enabled;
        String extraValue = this.extra;
        Object[] messageArgs = this.args;
        if (succeeded) {
            basketActivity.applyCode(codeValue, enabledValue, extraValue);
            return;
        }
        // String.valueOf accepts any type at index 0, so a non-String message doesn't throw here.
        new AlertDialogBuilder(basketActivity).showAlert(BelritoApplication.instance.getResources().getString(Strings.alert_title_warning).toUpperCase(), messageArgs != null && messageArgs.length > 0 && messageArgs[0] != null ? String.valueOf(messageArgs[0]) : basketActivity.getString(Strings.ann_error_has_occured), basketActivity.getString(Strings.button_title_ok), null, false);
    }
}
