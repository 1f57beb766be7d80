/*
 * Refreshes the currency label on the tabbar activity after a currency dialog, in two steps run by
 * the same class. A mode-0 instance only schedules a mode-1 copy half a second later; the mode-1
 * instance rebuilds or hides the label, broadcasts a CurrencyChangedEvent on the EventBus and
 * dismisses the dialog. Both instances share the same activity and dialog references.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.Currency;
import app.data.MenuItem;
import app.events.CurrencyChangedEvent;
import app.theme.ThemeIds;
import app.theme.ThemeStrings;

import com.belrito.BelritoApplication;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

import io.realm.n0_2;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class CurrencyDialogRunnable implements Runnable {
    public final int mode;
    public final Theme5MainTabbarActivity activity;
    public final AlertDialog dialog;

    public CurrencyDialogRunnable(Theme5MainTabbarActivity theme5MainTabbarActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = theme5MainTabbarActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        // mode 0 schedules mode 1 after a short delay
        switch (this.mode) {
            case 0:
                Theme5MainTabbarActivity theme5MainTabbarActivity = this.activity;
                AlertDialog alertDialog = this.dialog;
                Objects.requireNonNull(theme5MainTabbarActivity);
                // The Handler is bound to the calling thread's looper, so the follow-up step runs
                // on that thread 500 ms later; requireNonNull makes a null activity fail here
                // rather than in the delayed step.
                new Handler().postDelayed(new CurrencyDialogRunnable(theme5MainTabbarActivity, alertDialog, 1), 500);
                return;
            default:
                Theme5MainTabbarActivity theme5MainTabbarActivity2 = this.activity;
                AlertDialog alertDialog2 = this.dialog;
                // Read via findViewById, so the view can be null; both branches check for that.
                BelritoTextView belritoTextView = (BelritoTextView) theme5MainTabbarActivity2.findViewById(ThemeIds.currencyTv);
                List<Currency> currencies;
                // The label is shown only when the view exists, the stored app settings enable
                // multi-currency and more than one enabled currency is configured; for example a
                // single enabled currency, or a null list, takes the hide branch.
                if (belritoTextView != null && RealmStore.findFirstAppSettings(n0_2.b0()).isMultiCurrencyEnabled() && (currencies = AppConfig.getEnabledCurrencies()) != null && currencies.size() > 1) {
                    // The text color comes from the first menu item's hex color, so menuItems must
                    // hold at least one entry with a parseable color string.
                    belritoTextView.setTextColor(Color.parseColor(((MenuItem) theme5MainTabbarActivity2.menuItems.get(0)).getHexColor()));
                    belritoTextView.setFont(theme5MainTabbarActivity2.getViewContext(), AppUtils.getTypeface(theme5MainTabbarActivity2.getViewContext(), FontStyle.DEFAULT.toString()));
                    // The label reads as the current currency's label, a comma, the current region
                    // name, then a separator and the localized change text; tapping it opens the
                    // currency chooser.
                    belritoTextView.setText(AppUtils.getCurrencyLabel(AppUtils.getCurrentCurrency(theme5MainTabbarActivity2.getViewContext())) + ", " + BelritoApplication.instance.getCurrentRegion().name + " | " + theme5MainTabbarActivity2.getString(ThemeStrings.multi_currency_text_change));
                    belritoTextView.setOnClickListener(new CurrencyChooseClickListener(theme5MainTabbarActivity2));
                } else if (belritoTextView != null) {
                    belritoTextView.setVisibility(View.GONE);
                }
                // The event and the dismiss run on every mode-1 path, whether the label was shown,
                // hidden or absent.
                EventBus.getDefault().post(new CurrencyChangedEvent());
                alertDialog2.dismiss();
                return;
        }
    }
}
