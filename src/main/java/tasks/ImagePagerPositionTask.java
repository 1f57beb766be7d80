package tasks;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

/** Turns the product screen's image pager to a page. */
public class ImagePagerPositionTask implements Runnable {
    final Theme5ProductDetailActivity activity;
    final int position;

    public ImagePagerPositionTask(Theme5ProductDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.imagePager.setCurrentItem(position);
    }
}
