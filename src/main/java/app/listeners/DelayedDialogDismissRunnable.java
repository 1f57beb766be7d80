/*
 * Finishes a currency change on the main activity in two steps run by the same class: a mode-0
 * instance schedules a mode-1 copy half a second later on the calling thread's looper, and the
 * mode-1 instance rebuilds the activity's currency view, broadcasts a CurrencyChangedEvent and
 * dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.os.Handler;

import app.events.CurrencyChangedEvent;

import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainActivity.CurrencyUpdateCallback;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class DelayedDialogDismissRunnable implements Runnable {
    public final int mode;
    public final CurrencyUpdateCallback callback;
    public final AlertDialog dialog;

    public DelayedDialogDismissRunnable(CurrencyUpdateCallback currencyUpdateCallback, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.callback = currencyUpdateCallback;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        // mode 0 schedules mode 1 after a short delay
        switch (this.mode) {
            case 0:
                CurrencyUpdateCallback currencyUpdateCallback = this.callback;
                AlertDialog alertDialog = this.dialog;
                Objects.requireNonNull(currencyUpdateCallback);
                new Handler().postDelayed(new DelayedDialogDismissRunnable(currencyUpdateCallback, alertDialog, 1), 500);
                return;
            default:
                CurrencyUpdateCallback currencyUpdateCallback2 = this.callback;
                AlertDialog alertDialog2 = this.dialog;
                // The activity is reached through the callback; the view is set up before the
                // event is posted and the dialog dismissed, and all three happen on each mode-1
                // run.
                Theme5MainActivity theme5MainActivity = currencyUpdateCallback2.activity;
                theme5MainActivity.setupCurrencyView();
                EventBus.getDefault().post(new CurrencyChangedEvent());
                alertDialog2.dismiss();
                return;
        }
    }
}
