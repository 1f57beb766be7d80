/*
 * Holds the activity and a page index. When run, it sets imagePager's current item to that index.
 * It must run on the main thread, because the pager is a view, and imagePager must already be set,
 * because it is read only at run time.
 */
package tasks;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

/** Brings the product detail's image pager back to the page the full-screen gallery ended on. */
public final class ImagePagerPositionTask implements Runnable {
    public final Theme5ProductDetailActivity activity;
    public final int position;

    public ImagePagerPositionTask(Theme5ProductDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.imagePager.setCurrentItem(position);
    }
}
