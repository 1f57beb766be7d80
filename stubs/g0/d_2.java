// Stand-in for Glide 3's BitmapTransformation (g0.d_2): a bitmap transform with an id, run by the served Glide 4 as its BitmapTransformation.
package g0;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class d_2 extends BitmapTransformation {

    /**
     * The context is ignored, while Glide 3's BitmapTransformation takes its bitmap pool from
     * Glide.get(context).
     */
    public d_2(Context context) {
    }

    /** The transformed bitmap, from the pool where it has one of the size. */
    public abstract Bitmap b(z.a_2 pool, Bitmap source, int outWidth, int outHeight);

    public abstract String getId();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return b(pool::get, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(StandardCharsets.UTF_8));
    }
}
