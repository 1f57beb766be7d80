/*
 * Click handler for one showcase item that picks its action by mode. It can open the target as a
 * link, open it by type and title through ShowcaseHandler, open the first Sd entry, launch a
 * screen, or start a QR scan. Modes 1, 5 through 9 and any unknown value all call openTarget with
 * the same arguments.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ShowcaseHandler;

import app.data.ShowcaseItem;

public final class ShowcaseClickListener implements View.OnClickListener {
    public final int mode;
    public final ShowcaseHandler presenter;
    public final ShowcaseItem item;

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                presenter.openLink(item.getTarget());
                return;
            case 1:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            case 2:
                // Runs only when Sd() returns a non-empty list; otherwise the click does nothing.
                if(item.Sd()!=null && item.Sd().size()>0){
                    presenter.openEntry(item.Sd().get(0), item);
                }
                return;
            case 3:
                // Passes the item's subtitle, or an empty string, as the first argument, null for
                // the next four, and the label SHOWCASE.
                AppUtils.launchScreen(presenter.activity, item.getSubtitleOrEmpty(), null, null, null, null, "SHOWCASE");
                return;
            case 4:
                FragmentActivity c = presenter.activity;
                // The subtitle goes into a static field before CaptureActivityPortrait is launched
                // through the static scanLauncher. Both fields are shared by every instance, and
                // scanLauncher must be non-null when a mode-4 click happens.
                CommonShowcaseFragment.pendingScanValue = item.getSubtitleOrEmpty();
                Intent qrIntent = new Intent(c, CaptureActivityPortrait.class);
                CommonShowcaseFragment.scanLauncher.launch(qrIntent);
                return;
            case 5:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            case 6:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            case 7:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            case 8:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            case 9:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
            default:
                presenter.openTarget(item.getTarget(), item.getTargetType(), item.getTargetTitle(), item);
                return;
        }
    }

    public ShowcaseClickListener(ShowcaseHandler presenter, ShowcaseItem item, int mode) {
        this.mode = mode;
        // assign fields
        switch (mode) {
            default:
                this.presenter = presenter;
                this.item = item;
                break;
        }
    }
}
