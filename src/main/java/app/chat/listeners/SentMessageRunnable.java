/*
 * Runs on a message screen once a message has been sent, in two stages picked by the action code.
 * Stage 0 hides the loading view and logs the send to analytics with the screen's source and the
 * product found by id through RealmStore. It then sends an In-App New Message Sent event to
 * Klaviyo when that is enabled, and shows a confirmation dialog. In the ordinary case the dialog's
 * OK button gets a new instance with action 1, and that stage sets RESULT_OK and finishes the
 * activity. Screens opened with the account_delation source show a different dialog instead.
 */
package app.chat.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callbacks.AlertDialogBuilder;
import app.callbacks.DelayedDismissListener;
import app.callbacks.RealmStore;

import app.data.AppConfig;
import app.data.Product;

import app.res.Drawables;
import app.res.Strings;

import app.klaviyo.CustomerProperties;
import app.tracking.EventProperties;
import app.klaviyo.KlaviyoTracker;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import io.realm.n0_2;

import java.util.Objects;

import org.json.JSONObject;

public final class SentMessageRunnable implements Runnable {
    public final int action;
    public final MessageScreenActivity activity;

    public SentMessageRunnable(MessageScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        Integer valueOf = -1;

        if (i != 0) {
            Activity activity = this.activity;
            Objects.requireNonNull(activity);
            // The caller sees a successful result with an empty intent.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } else {
            MessageScreenActivity activity2 = this.activity;
            // Hiding the loading view comes first, so it is gone before any dialog appears.
            activity2.loadingView.setVisibility(View.GONE);
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            String str = activity2.source;
            // The null check further down shows this lookup can yield null; logMessageSent is
            // called either way.
            Product mt_product = RealmStore.findProductById(n0_2.b0(), activity2.productId);
            Objects.requireNonNull(analyticsManager);

            analyticsManager.logMessageSent(str, mt_product);

            if (str != null) {
                if (str.equals("productDetail")) {
                }
            }
            if (mt_product != null && mt_product.getId() != null) {
                mt_product.getId();
            }
            if(AppConfig.isKlaviyoEnabled()) {
                JSONObject jSONObject = null;

                // Any exception while building the event or its properties leaves jSONObject null,
                // and buildTrackUrl is then called with null; sendRequest is still called.
                try {
                    jSONObject = KlaviyoTracker.createEvent("In-App New Message Sent");
                    jSONObject.put("properties", KlaviyoTracker.toJson(new EventProperties()));
                    jSONObject.put("customer_properties", KlaviyoTracker.toJson(new CustomerProperties()));
                } catch (Exception e) {
                    jSONObject = null;
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(jSONObject));
            }
            // The source is compared with the exact spelling account_delation, so a source spelled
            // any other way gets the ordinary dialog.
            if ("account_delation".equals(activity2.source)) {
                Context j = activity2.getActivityContext();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(j);
                androidx.core.widget.b_2 b = new androidx.core.widget.b_2(activity2);
                // With no activity context no dialog is built, and the activity stays open with
                // its loading view hidden.
                if (j != null) {
                    alertDialogBuilder.dialog = new BelritoAlertDialogBuilder(j, BelritoApplication.instance.getResources().getString(Strings.chat_alert_title_account_deletion).toUpperCase(), BelritoApplication.instance.getResources().getString(Strings.chat_alert_message_account_deletion), (String) null, (String) null, Drawables.sent_message_icon, valueOf);
                    alertDialogBuilder.dialog.show();
                    AlertDialogBuilder.styleDialog(alertDialogBuilder.dialog, alertDialogBuilder.context);
                    // Unlike the ordinary branch, the buttons are null-checked here. The OK button
                    // gets a DelayedDismissListener with a b_2 built from the activity and code
                    // 15, and the negative button is hidden.
                    if (alertDialogBuilder.dialog.getPositiveButton() != null) {
                        alertDialogBuilder.dialog.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(Strings.button_title_ok).toUpperCase());
                        AlertDialogBuilder.styleButton(alertDialogBuilder.context, alertDialogBuilder.dialog.getPositiveButton());
                        alertDialogBuilder.dialog.getPositiveButton().setOnClickListener(new DelayedDismissListener(alertDialogBuilder, b, 15));
                        alertDialogBuilder.dialog.getPositiveButton().setVisibility(View.VISIBLE);
                        if (alertDialogBuilder.dialog.getNegativeButton() != null) {
                            alertDialogBuilder.dialog.getNegativeButton().setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(activity2);
                // This action-1 instance is what the OK button's DelayedDismissListener receives,
                // with code 14, linking the dialog to the closing branch above.
                SentMessageRunnable r = new SentMessageRunnable(activity2, 1);
                alertDialogBuilder2.dialog = new BelritoAlertDialogBuilder(activity2, BelritoApplication.instance.getResources().getString(Strings.chat_alert_title_sent_message).toUpperCase(), BelritoApplication.instance.getResources().getString(Strings.chat_alert_message_sended), (String) null, (String) null, Drawables.sent_message_icon, valueOf);
                // The dialog is shown before its buttons are styled and given their text and
                // listeners.
                alertDialogBuilder2.dialog.show();
                AlertDialogBuilder.styleDialog(alertDialogBuilder2.dialog, alertDialogBuilder2.context);
                alertDialogBuilder2.dialog.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(Strings.button_title_ok).toUpperCase());
                AlertDialogBuilder.styleButton(alertDialogBuilder2.context, alertDialogBuilder2.dialog.getPositiveButton());
                alertDialogBuilder2.dialog.getPositiveButton().setOnClickListener(new DelayedDismissListener(alertDialogBuilder2, r, 14));
                alertDialogBuilder2.dialog.getPositiveButton().setVisibility(View.VISIBLE);
            }
        }
    }
}
