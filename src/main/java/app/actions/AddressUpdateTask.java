/*
 * Runs on the address screen after a background step ends and takes the screen out of its loading
 * state. Modes 0, 1 and 2 all take the same error path: they re-enable the action button, hide the
 * progress layout and show an alert. The alert message is args[0], or a generic error string when
 * args is null, empty or starts with null. Any other mode treats args[0] as the loaded address
 * list, binds it to a new AddressAdapter and fades the content layout in. AddressAnimationListener
 * makes that layout visible as the fade starts.
 */
package app.actions;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.animations.AnimationType;
import app.animations.ViewAnimator;
import app.callbacks.AlertDialogBuilder;

import com.belrito.R;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.ArrayList;

public final class AddressUpdateTask implements Runnable {
    public final int mode;
    public final CommonChooseAdressActivity activity;
    /**
     * Holds the caller's results. On the error path args[0], if present, must be a String; on the
     * list path it must be an ArrayList.
     */
    public final Object[] args;

    /**
     * Every branch stores the same fields, so the constructor only records mode, activity and
     * args.
     */
    public AddressUpdateTask(CommonChooseAdressActivity commonChooseAdressActivity, Object[] objArr, int i8) {
        switch (i8) {
            case 1:
                this.mode = i8;
                this.activity = commonChooseAdressActivity;
                this.args = objArr;
                return;
            case 2:
                this.mode = i8;
                this.activity = commonChooseAdressActivity;
                this.args = objArr;
                return;
            default:
                this.mode = i8;
                this.activity = commonChooseAdressActivity;
                this.args = objArr;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CommonChooseAdressActivity commonChooseAdressActivity = this.activity;
                Object[] objArr = this.args;
                commonChooseAdressActivity.actionButton.setEnabled(true);
                commonChooseAdressActivity.progressLayout.setVisibility(View.GONE);
                // For example, args {"Address invalid"} shows that text, while args null, {} or
                // {null} shows the ann_error_has_occured string. The button label is the OK string
                // in upper case, and no listener is attached.
                new AlertDialogBuilder(commonChooseAdressActivity).showAlert((objArr == null || objArr.length <= 0 || objArr[0] == null) ? commonChooseAdressActivity.getString(R.string.ann_error_has_occured) : (String) objArr[0], commonChooseAdressActivity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            case 1:
                commonChooseAdressActivity = this.activity;
                objArr = this.args;
                commonChooseAdressActivity.actionButton.setEnabled(true);
                commonChooseAdressActivity.progressLayout.setVisibility(View.GONE);
                new AlertDialogBuilder(commonChooseAdressActivity).showAlert((objArr == null || objArr.length <= 0 || objArr[0] == null) ? commonChooseAdressActivity.getString(R.string.ann_error_has_occured) : (String) objArr[0], commonChooseAdressActivity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            case 2:
                commonChooseAdressActivity = this.activity;
                objArr = this.args;
                commonChooseAdressActivity.actionButton.setEnabled(true);
                commonChooseAdressActivity.progressLayout.setVisibility(View.GONE);
                new AlertDialogBuilder(commonChooseAdressActivity).showAlert((objArr == null || objArr.length <= 0 || objArr[0] == null) ? commonChooseAdressActivity.getString(R.string.ann_error_has_occured) : (String) objArr[0], commonChooseAdressActivity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            default:
                commonChooseAdressActivity = this.activity;
                objArr = this.args;
                commonChooseAdressActivity.actionButton.setEnabled(true);
                commonChooseAdressActivity.progressLayout.setVisibility(View.GONE);
                // A fresh LinearLayoutManager is set each time, so the addresses are laid out in a
                // vertical list before the adapter is attached.
                commonChooseAdressActivity.recyclerView.setLayoutManager(new LinearLayoutManager(commonChooseAdressActivity));
                // AddressAdapter is an inner class, so it is created through the activity
                // instance. If args[0] is not an ArrayList, this cast throws ClassCastException.
                commonChooseAdressActivity.recyclerView.setAdapter(commonChooseAdressActivity.new AddressAdapter((ArrayList) objArr[0]));
                ViewAnimator.Composer composer = ViewAnimator.animate(AnimationType.FadeIn);
                AddressAnimationListener addressAnimationListener = new AddressAnimationListener(commonChooseAdressActivity);
                // The listener is added before into() is called, so it is already in place when
                // the animation on the content layout begins.
                composer.listeners.add(addressAnimationListener);
                composer.into(commonChooseAdressActivity.contentLayout);
                return;
        }
    }
}
