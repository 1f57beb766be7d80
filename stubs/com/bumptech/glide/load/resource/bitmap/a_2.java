// Stand-in for Glide's Downsampler under a scrambled name: decodes a stream to a bitmap at a size;
// hands on to the served Downsampler.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
  public final Downsampler downsampler;

  public a_2(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  public Resource<Bitmap> decode(InputStream stream, int width, int height, Options options) throws IOException {
    return downsampler.decode(stream, width, height, options);
  }
}
