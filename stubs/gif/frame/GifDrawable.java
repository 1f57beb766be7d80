// Stand-in for Glide 3's GifDrawable: draws the FrameLoader's current frame and counts loops.
package gif.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import gifdecoder.GifDecoder;

public class GifDrawable extends Drawable implements FrameLoader.AnimationCallback {
  public final GifDecoder decoder;
  public final FrameLoader frameLoader;
  public int loopCount;
  public int maxLoopCount = -1;

  public GifDrawable(Context context, GifDecoder decoder, int width, int height) {
    this.decoder = decoder;
    this.frameLoader = new FrameLoader(context, this, decoder, width, height);
  }

  public void stop() {
    frameLoader.running = false;
  }

  @Override
  public void draw(Canvas canvas) {
    if (frameLoader.currentTarget != null) {
      canvas.drawBitmap(frameLoader.currentTarget.resource, 0, 0, null);
    }
  }

  /**
   * This and setColorFilter are ignored, while Glide's GifDrawable sets both on the paint it draws
   * with.
   */
  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }
}
