/*
 * Handles a product-detail button tap: with a product id and a chosen variant it opens the
 * customization screen, otherwise it steers the user to the variant picker.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.model.GlobalId;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class AddToCartClickListener implements View.OnClickListener {

    public final Theme5ProductDetailActivity activity;
    public final String productId;

    public AddToCartClickListener(Theme5ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        // Both a non-empty product id and a selected variant are required; the variant's global id
        // is reduced to its numeric id and sent as a string extra under "chooseVariant".
        if (!TextUtils.isEmpty(productId) && activity.selectedVariant != null) {
            Intent intent = new Intent(activity, CustomizeProductDetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("chooseVariant", String.valueOf((AppUtils.getNumericId(new GlobalId(activity.selectedVariant.getId())))));
            activity.startActivity(intent);
        } else {
            // Scrolls so the variant area's top sits 100dp below the scroll view's top edge, then
            // flashes that area.
            activity.detailScroll.smoothScrollTo(0, activity.variantBg.getTop() - AppUtils.dpToPx(activity.getViewContext(), 100));
            AppUtils.flashView(activity.variantBg);
        }
    }
}
