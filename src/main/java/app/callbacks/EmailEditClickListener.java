/*
 * Handles the confirm click of an email dialog. An invalid address makes the field shake and turn
 * red while the dialog stays open. A valid address is saved if it differs from originalEmail, then
 * passed with firstData and secondData to AppUtils.proceedWithEmail, after which the keyboard is
 * hidden and the dialog dismissed. All state comes from the final fields captured at construction,
 * and owner.context must be an Activity on the valid path.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoEditText;

import java.util.Objects;

import app.resources.ColorResources;
import app.data.Collection3;
import app.data.Product;

public final class EmailEditClickListener implements android.view.View.OnClickListener {
    public final AlertDialogBuilder owner;
    public final BelritoEditText editText;
    public final String originalEmail;
    public final Collection3 firstData;
    public final Product secondData;
    public final AlertDialog dialog;

    public EmailEditClickListener(AlertDialogBuilder owner, BelritoEditText editText, String originalEmail,
                                  Collection3 firstData, Product secondData, AlertDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.originalEmail = originalEmail;
        this.firstData = firstData;
        this.secondData = secondData;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        AlertDialogBuilder owner = this.owner;
        BelritoEditText editText = this.editText;
        String originalEmail = this.originalEmail;
        Collection3 firstData = this.firstData;
        Product secondData = this.secondData;
        AppCompatDialog dialog = this.dialog;
        // Fails fast with NullPointerException when no owner was given, before any field is read.
        Objects.requireNonNull(owner);
        if (!AppUtils.isValidEmail(String.valueOf(editText.getText()))) {
            // Shake the field and mark the text red
            TranslateAnimation shakeAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
            shakeAnimation.setDuration(300);
            // CycleInterpolator(5) swings the field between -10 and 10 pixels five full times over
            // the 300 ms, about 60 ms per swing.
            shakeAnimation.setInterpolator(new CycleInterpolator(5));
            editText.startAnimation(shakeAnimation);
            int color = owner.context.getResources().getColor(ColorResources.base_red);
            editText.setTextColor(color);
        } else {
            // The address is only written and announced when it differs from originalEmail, so
            // confirming an unchanged address skips the preference write and onEmailChanged.
            if (!originalEmail.equals(editText.getText().toString())) {
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                BelritoApplication.instance.preferences.edit()
                        .putString("email", String.valueOf(editText.getText())).apply();
                // The listener's context may not be a BelritoBaseActivity; then the new email is
                // stored but no activity is notified.
                if (owner.context instanceof BelritoBaseActivity) {
                    BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) owner.context;
                    belritoBaseActivity.onEmailChanged();
                }
            }

            // This cast is unconditional, unlike the instanceof check above, so a context that is
            // not an Activity throws ClassCastException here.
            AppUtils.proceedWithEmail((Activity) owner.context, firstData, secondData, true);
            Activity activity = (Activity) owner.context;
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = editText.getWindowToken();
            // getWindowToken() returns null when the field is not attached to a window; then there
            // is no keyboard to hide.
            if (binder != null) {
                inputManager.hideSoftInputFromWindow(binder, 0);
            }

            dialog.dismiss();
        }
    }
}
