// Stand-in for Glide 3's BitmapPool (z.a_2): a bitmap of the size and config, reused where one is free.
package z;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap c(int width, int height, Bitmap.Config config);
}
