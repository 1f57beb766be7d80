// Stand-in for Glide's RequestOptions under another name (defaults = no changed option); hands on to
// the served com.bumptech.glide.request.RequestOptions.
package imageoptions;

import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions {
  public static final ImageOptions defaults = new ImageOptions(new RequestOptions());
  public final RequestOptions options;

  public ImageOptions(RequestOptions options) {
    this.options = options;
  }
}
