/*
 * Opens the product detail screen from the quick-add sheet once a product ID and a selected
 * variant are both present, passing the ID and the variant's numeric ID as extras. Otherwise it
 * posts a DispatchRunnable built from this listener on the sheet's root layout, to run 200 ms
 * later.
 */
package app.checkout.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import com.belrito.base.util.AppUtils;

import app.model.GlobalId;

/**
 * Opens the product detail with the selected variant from the
 * QuickAddToCartBottomSheetFragment, or tries again a little later.
 */
public class QuickAddProductClickListener implements View.OnClickListener {
    public final QuickAddToCartBottomSheetFragment fragment;
    public final String productId;

    public QuickAddProductClickListener(QuickAddToCartBottomSheetFragment quickAddToCartBottomSheetFragment, String str) {
        this.fragment = quickAddToCartBottomSheetFragment;
        this.productId = str;
    }

    @Override
    public void onClick(View view) {
        // Both conditions are needed. TextUtils.isEmpty is true for null and for "", so a missing
        // ID or no chosen variant takes the delayed branch.
        if(!TextUtils.isEmpty(productId) && fragment.productState.selectedVariant != null){
            Intent intent = new Intent(fragment.getContext(), CustomizeProductDetailActivity.class);
            intent.putExtra("productId", productId);
            // The variant's global ID is wrapped in a GlobalId, reduced to a number by AppUtils
            // and sent as a string extra.
            intent.putExtra("chooseVariant", String.valueOf(AppUtils.getNumericId(new GlobalId(fragment.productState.selectedVariant.getId()))));
            fragment.startActivity(intent);
        }else{
            fragment.rootLayout.postDelayed(new androidx.constraintlayout.helper.widget.DispatchRunnable(this), 200);
        }
    }
}
