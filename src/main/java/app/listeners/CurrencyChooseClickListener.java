/*
 * Opens the currency chooser screen from the tabbar activity when the bound view is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;

public class CurrencyChooseClickListener implements View.OnClickListener {
    public final Theme5MainTabbarActivity activity;

    public CurrencyChooseClickListener(Theme5MainTabbarActivity theme5MainTabbarActivity) {
        this.activity = theme5MainTabbarActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getViewContext(), CommonChooseCurrencyActivity.class);
        // Request code 900 is what the activity's onActivityResult receives when the chooser
        // finishes, so the handler there must check for that value.
        this.activity.startActivityForResult(intent, 900);
    }
}
