// Stand-in for Glide's StreamBitmapDecoder: an InputStream to a bitmap resource at a size, through
// the downsampler in the given format.
package bitmapdecode;

import bitmappool.BitmapCache;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.a_2;
import imageformat.BitmapFormat;
import java.io.IOException;
import java.io.InputStream;
import load.ResourceDecoder;

public class StreamBitmapReader implements ResourceDecoder {
  public final a_2 sampler;
  public final BitmapCache pool;
  public final BitmapFormat format;

  public StreamBitmapReader(a_2 sampler, BitmapCache pool, BitmapFormat format) {
    this.sampler = sampler;
    this.pool = pool;
    this.format = format;
  }

  @Override
  public Resource decode(Object source, int width, int height) {
    Options options = new Options().set(Downsampler.DECODE_FORMAT, format.format);
    try {
      return sampler.decode((InputStream) source, width, height, options);
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public String getId() {
    // The id ignores the format, unlike Glide 3, whose id includes it.
    return getClass().getName();
  }
}
