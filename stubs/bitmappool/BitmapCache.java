// Stand-in for Glide's BitmapPool under another name: holds the served pool that decoded bitmaps reuse.
package bitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapCache {
  public final BitmapPool pool;

  public BitmapCache(BitmapPool pool) {
    this.pool = pool;
  }
}
