// Stand-in for the Facebook SDK's ImageResponse: the request, its error, whether it was a cached
// redirect, and the image.
package app.tasks;

import android.graphics.Bitmap;

public class ImageResponse {
  public final ImageRequest request;
  public final Exception error;
  public final boolean isCachedRedirect;
  public final Bitmap bitmap;

  public ImageResponse(ImageRequest request, Exception error, boolean isCachedRedirect, Bitmap bitmap) {
    this.request = request;
    this.error = error;
    this.isCachedRedirect = isCachedRedirect;
    this.bitmap = bitmap;
  }
}
