/*
 * Click handler for the product detail screen that, depending on the constructor mode, either adds
 * the product to the cart or navigates back.
 */
package app.listeners;

import android.view.View;

import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final Theme5ProductDetailActivity activity;

    public ProductDetailClickListener(Theme5ProductDetailActivity theme5ProductDetailActivity, int mode) {
        this.mode = mode;
        this.activity = theme5ProductDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 adds to cart, any other mode goes back
        switch (this.mode) {
            case 0:
                Theme5ProductDetailActivity theme5ProductDetailActivity = this.activity;
                // The cart helper receives the product, the quantity text view, the chosen common
                // variant, the add-to-cart animation, the scroll view and variant area, plus the
                // source tag "product_detail_page".
                AppUtils.addProductToCart(theme5ProductDetailActivity, theme5ProductDetailActivity.addToCartTv, theme5ProductDetailActivity.product, theme5ProductDetailActivity.amountTv, theme5ProductDetailActivity.commonVariant, theme5ProductDetailActivity.addToCartAnimation, theme5ProductDetailActivity.detailScroll, theme5ProductDetailActivity.variantBg, "product_detail_page");
                return;
            default:
                Theme5ProductDetailActivity theme5ProductDetailActivity2 = this.activity;
                int requestCode = Theme5ProductDetailActivity.defaultRequestCode;
                theme5ProductDetailActivity2.onBackPressed();
                return;
        }
    }
}
