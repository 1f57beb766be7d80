// Stand-in for Glide 3's GifDecoder with public header.frameCount and framePointer; hands on to the
// served com.bumptech.glide.gifdecoder.StandardGifDecoder with Glide's GifBitmapProvider.
package gifdecoder;

import android.graphics.Bitmap;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

public class GifDecoder {
  public static class Header {
    public int frameCount;
  }

  public final Header header = new Header();
  public int framePointer = -1;
  public final StandardGifDecoder decoder;

  public GifDecoder(BitmapPool pool, byte[] data) {
    decoder = new StandardGifDecoder(new GifBitmapProvider(pool));
    decoder.read(data);
    header.frameCount = decoder.getFrameCount();
  }

  public int getDelay(int n) {
    return decoder.getDelay(n);
  }

  public void advance() {
    decoder.advance();
    framePointer = decoder.getCurrentFrameIndex();
  }

  public Bitmap getNextFrame() {
    return decoder.getNextFrame();
  }
}
