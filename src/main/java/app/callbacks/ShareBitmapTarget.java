/*
 * An image-load target that opens the system share chooser once the product image has loaded. The
 * chooser offers the product's share text and a link.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belrito.BelritoApplication;

import resources.StringResources;
import transition.ImageRequest;
import target.ImageTarget;
import app.data.Product;

public class ShareBitmapTarget extends ImageTarget {

    public final Product shareable;
    public final String shareUrl;
    public final Context context;

    public ShareBitmapTarget(Product shareable, String shareUrl, Context context) {
        this.shareable = shareable;
        this.shareUrl = shareUrl;
        this.context = context;
    }

    @Override
    public void onResourceReady(Object obj, ImageRequest imageRequest) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.getHeight();
        bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.createScaledBitmap(bitmap, 512, (int) ((512.0d / ((double) bitmap.getWidth())) * ((double) height)), true);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the product's share text, then a newline, then shareUrl.
        intent.putExtra(Intent.EXTRA_TEXT, shareable.getShareText() + "\n" + shareUrl);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent,
                BelritoApplication.instance.getResources().getString(StringResources.preview_button_title_tap_to_share)));
    }
}
