/*
 * Click handler bound to the main activity that either navigates back or opens the basket,
 * depending on the mode given to the constructor, so one class can serve more than one button.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainActivity;

import java.util.Objects;

public final class BackBasketClickListener implements View.OnClickListener {
    public final int mode;
    public final Theme5MainActivity activity;

    public BackBasketClickListener(Theme5MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 goes back, any other mode opens the basket
        switch (this.mode) {
            case 0:
                Theme5MainActivity theme5MainActivity = this.activity;
                theme5MainActivity.onBackPressed();
                return;
            default:
                Theme5MainActivity theme5MainActivity2 = this.activity;
                Objects.requireNonNull(theme5MainActivity2);
                // The basket screen's class is resolved at run time from the key "basket" rather
                // than named directly; requireNonNull throws before startActivity if the activity
                // is null.
                theme5MainActivity2.startActivity(new Intent(theme5MainActivity2, AppUtils.getActivityClass("basket", false)));
                return;
        }
    }
}
