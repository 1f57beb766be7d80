/*
 * When the picture is tapped, opens the photo viewer for the product shown on the variant chooser.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.util.AppUtils;

/**
 * Click listener for the picture, to start an Intent for a photo
 * viewer Activity.
 */
public class ChooseVariantPhotoClickListener implements View.OnClickListener {

    public final ChooseVariantActivity activity;

    public ChooseVariantPhotoClickListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The viewer class is resolved at run time by the key "showPhoto". The intent carries the
        // product id, with from set to chooseVariant.
        Class<?> showPhotoActivityClass = AppUtils.getActivityClass("showPhoto", false);
        Intent intent = new Intent(this.activity, showPhotoActivityClass);
        intent.putExtra("productId", activity.productId);
        intent.putExtra("from", "chooseVariant");
        this.activity.startActivity(intent);
    }
}
