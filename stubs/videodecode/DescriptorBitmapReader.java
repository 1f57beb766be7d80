// Stand-in for Glide's FileDescriptorBitmapDecoder: a video file descriptor to a bitmap resource.
package videodecode;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import bitmapdecode.DescriptorSource;
import bitmappool.BitmapCache;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import imageformat.BitmapFormat;
import java.io.IOException;
import load.ResourceDecoder;

public class DescriptorBitmapReader implements ResourceDecoder {
  public final DescriptorSource source;
  public final BitmapCache pool;
  public final BitmapFormat format;

  public DescriptorBitmapReader(DescriptorSource source, BitmapCache pool, BitmapFormat format) {
    this.source = source;
    this.pool = pool;
    this.format = format;
  }

  @Override
  public Resource decode(Object descriptor, int width, int height) {
    // Size and format are ignored and a failed read gives null, while Glide's decoder uses both
    // and throws.
    try {
      Bitmap bitmap = source.decode((ParcelFileDescriptor) descriptor);
      return BitmapResource.obtain(bitmap, pool.pool);
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public String getId() {
    return getClass().getName();
  }
}
