/*
 * Click handler for the address screen whose action depends on mode: mode 0 advances the activity
 * to its review step, and any other mode switches to the second address tab. The tab index is
 * written to the application-wide selectedAddressTab field, and layout visibility and tab styling
 * are updated together so that only the second tab and its layout appear active.
 */
package app.actions;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

public final class AddressClickListener implements View.OnClickListener {
    public final CommonChooseAdressActivity activity;
    public final int mode;

    public AddressClickListener(CommonChooseAdressActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.activity = activity;
                break;
            case 1:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View v) {
        CommonChooseAdressActivity activity;
        switch (mode) {
            case 0:
                activity = this.activity;
                activity.showStep("review");
                break;
            default:
                activity = this.activity;
                Objects.requireNonNull(activity);
                BelritoApplication.instance.selectedAddressTab = 1;
                activity.firstTabLayout.setVisibility(View.GONE);
                activity.secondTabLayout.setVisibility(View.VISIBLE);
                activity.selectTab(activity.secondTab, activity.secondTabText);
                activity.deselectTab(activity.firstTab, activity.firstTabText);
        }
    }
}
