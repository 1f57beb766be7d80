/*
 * Runnable for menu actions on a ThemeBaseActivity. Mode 0 opens the menu through AppUtils with
 * the activity's context. Any other mode starts CommonSearchFilterActivity from that context.
 */
package app.actions;

import android.content.Intent;

import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.model.NavigationOrigin;
import com.belrito.base.util.AppUtils;

import java.util.Objects;

/**
 * Handles menu actions.
 */

public final class MenuActionTask implements Runnable {
    public final int mode;
    public final ThemeBaseActivity activity;

    public MenuActionTask(ThemeBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AppUtils.openMenu(activity.getContext());
                break;
            default:
                Objects.requireNonNull(activity);
                // Extras: cornerType is TYPE1, and from is the string form of
                // NavigationOrigin.Type.MENU, which records where the screen was opened from.
                Intent intent = new Intent(activity.getContext(), CommonSearchFilterActivity.class);
                intent.putExtra("cornerType", "TYPE1");
                intent.putExtra("from", NavigationOrigin.Type.MENU.toString());
                activity.getContext().startActivity(intent);
                break;
        }
    }
}
