/*
 * Runs one of two UI actions on the choose-address screen, chosen by type. Type 0 disables the
 * next button and shows the progress bar; any other type calls hideProgress. Both touch views, so
 * the task must run on the UI thread.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressTaskRunnable implements Runnable {
    public final int type;
    public final CommonChooseAdressActivity activity;

    public AddressTaskRunnable(CommonChooseAdressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CommonChooseAdressActivity activity1 = this.activity;
                // Disabling the button first prevents a second tap from starting another request
                // while this one is pending.
                activity1.nextBtn.setEnabled(false);
                activity1.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                final CommonChooseAdressActivity activity2 = this.activity;
                int requestcode = CommonChooseAdressActivity.defaultRequestCode;
                activity2.hideProgress();
        }
    }
}
