/*
 * Click handler paired with the address screen's tabs: mode 0 behaves like a back press, and any
 * other mode switches back to the first address tab. It mirrors the second-tab handler: it records
 * tab 0 in the application-wide selectedAddressTab field, shows the first layout, hides the
 * second, and swaps which tab is styled as selected.
 */
package app.actions;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

public final class AddressToggleListener implements View.OnClickListener {
    public final CommonChooseAdressActivity activity;
    public final int mode;

    public AddressToggleListener(CommonChooseAdressActivity activity, int mode) {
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
                activity.onBackPressed();
                break;
            default:
                activity = this.activity;
                Objects.requireNonNull(activity);
                BelritoApplication.instance.selectedAddressTab = 0;
                activity.firstTabLayout.setVisibility(View.VISIBLE);
                activity.secondTabLayout.setVisibility(View.GONE);
                activity.selectTab(activity.firstTab, activity.firstTabText);
                activity.deselectTab(activity.secondTab, activity.secondTabText);
        }
    }
}
