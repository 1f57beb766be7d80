/*
 * Sizes and fills the product image pager once the detail layout has been measured. On the first
 * global layout pass it sets the pager height, either from the screen width or from the screen
 * height minus the surrounding bars, then builds the image adapter and configures the page
 * indicator. The activity's isRefreshing flag and removing the listener from the summary layout's
 * observer keep this from running twice, so the listener must be registered on that observer.
 */
package app.listeners;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.callbacks.RealmStore;
import app.core.BaseDimens;
import app.theme.ThemeColors;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class ProductLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Theme5ProductDetailActivity activity;

    public ProductLayoutListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        try {
            // runs only once, then the listener removes itself
            if (!activity.isRefreshing) {
                activity.isRefreshing = true;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.imagePager.getLayoutParams();

                // When the stored token equals "SQUARE" the pager is width-based: on a 1080 px
                // wide screen it is 864 px tall for two or more images and 1080 px for one image
                // or a null list.
                if ("SQUARE".equals(RealmStore.getStoredToken())) {
                    if (activity.product.getImages() != null && activity.product.getImages().size() > 1) {
                        params.height = (int) (AppUtils.getScreenWidth(activity.getViewContext()) * 0.8);
                    } else {
                        params.height = (AppUtils.getScreenWidth(activity.getViewContext()));
                    }
                } else {
                    int screenHeight = AppUtils.getScreenHeight(activity);

                    // The status bar height comes from the platform dimen resource by name; a
                    // lookup id of 0 leaves it at zero.
                    int statusBarHeightId = activity.getResources().getIdentifier(
                            "status_bar_height", "dimen", "android");
                    int statusBarHeight = 0;
                    if(statusBarHeightId > 0){
                        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
                    }

                    int navigationBarHeight = 0;
                    // On API 28 and up the variable holds the negated sum of the display cutout's
                    // top and bottom safe insets, so subtracting it below adds those insets to the
                    // height.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout dc = activity.getWindow().getDecorView()
                            .getRootWindowInsets()
                            .getDisplayCutout();
                        if (dc != null) {
                            navigationBarHeight =
                                - dc.getSafeInsetTop()
                                - dc.getSafeInsetBottom();
                        }
                    }

                    // The height is the screen height minus the add-to-cart bar, a 16dp margin,
                    // the toolbar, the summary layout's measured height and the status bar;
                    // summaryLayout must already have a measured height when this runs.
                    params.height = (int) (screenHeight
                            - activity.getResources().getDimension(BaseDimens.base_add_to_cart_height)
                            - AppUtils.dpToPx(activity, 16)
                            - activity.getResources().getDimension(BaseDimens.base_toolbar_height) - activity.summaryLayout
                            .getHeight() - navigationBarHeight - statusBarHeight);
                }
                activity.product.prepareImages();
                activity.imagePagerAdapter = new ProductDetailImagePagerAdapter(activity, activity.product, true);
                activity.imagePager.setAdapter(activity.imagePagerAdapter);
                activity.setupImagePager(activity.product, activity.imagePager);
                activity.titleIndicator.setViewPager(activity.imagePager);
                activity.titleIndicator.setFillColor(AppUtils.getThemeColor());
                activity.titleIndicator.setPageColor(activity.getResources().getColor(ThemeColors.base_indicator));
                activity.titleIndicator.setStrokeWidth(0);
                // The indicator is hidden for zero or one image, but only when the image list is
                // non-null.
                if (activity.product.getImages() != null && activity.product.getImages().size() < 2) {
                    activity.titleIndicator.setVisibility(View.GONE);
                }
                activity.summaryLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } catch (Exception ex) {}
    }
}
