// Stand-in for Glide 3's Glide entry point (get, with, the bitmap pool); hands on to the served
// com.bumptech.glide.Glide.
package loader;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ImageLoader {
  public final Glide glide;
  public final BitmapPool bitmapPool;

  public ImageLoader(Glide glide) {
    this.glide = glide;
    this.bitmapPool = glide.getBitmapPool();
  }

  public static ImageLoader get(Context context) {
    return new ImageLoader(Glide.get(context));
  }

  public static RequestManager with(Context context) {
    // A new manager per call here; Glide returns one kept per application or activity.
    return new RequestManager(context.getApplicationContext(), Glide.get(context));
  }
}
