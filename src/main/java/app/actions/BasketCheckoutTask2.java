/*
 * Follows up basket actions on the basket screen, with the behaviour chosen by mode. In mode 0
 * with refresh set, it restarts checkout: it reapplies the first stored discount code if there is
 * one, otherwise creates a checkout from the stored basket ids, or posts a BasketActionTask when
 * the basket is empty, and then updates the views. In mode 0 with refresh clear, it logs
 * createCheckout and shows a warning alert built from args. Any other mode ends a discount
 * request: it hides progress and restores the buttons, then reloads the basket, empties all stored
 * basket items and reloads, or shows an invalid-discount alert.
 */
package app.actions;

import android.content.res.Resources;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.util.AppUtils;

import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import app.data.BasketItem;

import io.realm.Realm;

import java.util.Objects;
import java.util.Set;

public final class BasketCheckoutTask2 implements Runnable {
    public final int mode;
    public final CommonBasketActivity activity;
    /**
     * Its meaning depends on mode. In mode 0 it chooses the checkout path over the error path;
     * otherwise it chooses hiding the coupon and reloading.
     */
    public final boolean refresh;
    /**
     * In mode 0 it is passed on to createCheckout. In other modes, when refresh is false, it
     * causes every stored BasketItem to be deleted.
     */
    public final boolean clearCart;
    public final Object[] args;

    public BasketCheckoutTask2(CommonBasketActivity activity, boolean refresh, boolean clearCart, Object[] args, int i8) {
        this.mode = i8;
        this.activity = activity;
        this.refresh = refresh;
        this.clearCart = clearCart;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CommonBasketActivity commonBasketActivity = this.activity;
                boolean z = this.refresh;
                boolean z2 = this.clearCart;
                Object[] objArr = this.args;
                Objects.requireNonNull(commonBasketActivity);
                if (z) {
                    if (!BelritoApplication.instance.isDiscountListEmpty()) {
                        Set<String> s7 = BelritoApplication.instance.getDiscountCodes();
                        if (s7 != null) {
                            // Only the first code is applied, in the set's stream order, and true
                            // is passed as the second argument of applyDiscountCode.
                            commonBasketActivity.applyDiscountCode(s7.stream().findFirst().get(), true);
                        }
                    } else if (BelritoApplication.instance.isBasketEmpty() || RealmStore.getAllBasketIds() == null) {
                        // An empty basket or a null id list skips checkout creation and posts a
                        // BasketActionTask with mode 2 on the UI thread.
                        commonBasketActivity.runOnUiThread(new BasketActionTask(commonBasketActivity, 2));
                    } else {
                        commonBasketActivity.createCheckout(RealmStore.getAllBasketIds(), z2);
                    }
                    commonBasketActivity.updateViews();
                    return;
                }
                AppUtils.logEvent("createCheckout");
                commonBasketActivity.progressLayout.setVisibility(View.GONE);
                Resources resources = BelritoApplication.instance.getResources();
                // The title is the warning string in upper case. The message uses String.valueOf,
                // so a non-String args[0] still becomes text, and a null, empty or null-first args
                // falls back to the generic error.
                new AlertDialogBuilder(commonBasketActivity).showAlert(resources.getString(R.string.alert_title_warning).toUpperCase(), (objArr == null || objArr.length <= 0 || objArr[0] == null) ? commonBasketActivity.getString(R.string.ann_error_has_occured) : String.valueOf(objArr[0]), commonBasketActivity.getString(R.string.button_title_ok), null, false);
                return;
            default:
                commonBasketActivity = this.activity;
                z = this.refresh;
                z2 = this.clearCart;
                objArr = this.args;
                commonBasketActivity.progressLayout.setVisibility(View.GONE);
                commonBasketActivity.restoreButtons();
                if (z) {
                    commonBasketActivity.couponView.setVisibility(View.GONE);
                    commonBasketActivity.reloadBasket();
                    return;
                } else if (z2) {
                    // Any open transaction on the default Realm is committed first, because Realm
                    // transactions cannot be nested. All BasketItem rows are then deleted in a
                    // single transaction before the basket reloads.
                    Realm instance = Realm.getDefaultInstance();
                    if (instance.isInTransaction()) {
                        instance.commitTransaction();
                    }
                    instance.beginTransaction();
                    instance.delete(BasketItem.class);
                    instance.commitTransaction();
                    commonBasketActivity.reloadBasket();
                    return;
                } else {
                    // Here only a null or empty args falls back to the generic error text;
                    // otherwise args[0] is cast to String.
                    new AlertDialogBuilder(commonBasketActivity).showIconAlert(R.drawable.warning_icon, commonBasketActivity.getString(R.string.application_alert_title_invalid_discount).toUpperCase(), (objArr == null || objArr.length <= 0) ? commonBasketActivity.getString(R.string.ann_error_has_occured) : (String) objArr[0], commonBasketActivity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                    return;
                }
        }
    }
}
