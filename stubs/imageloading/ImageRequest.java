// Stand-in for Glide's request builder under its plain names (apply, configure, into); see s.d_2.
package imageloading;

import android.widget.ImageView;
import com.bumptech.glide.RequestManager;
import imageoptions.ImageOptions;
import s.d_2;

public class ImageRequest extends d_2 {
  public ImageRequest(RequestManager requests) {
    super(requests);
  }

  public ImageRequest apply(ImageOptions imageOptions) {
    options = options.apply(imageOptions.options);
    return this;
  }

  // The options set on the fields are applied when the request runs.
  public ImageRequest configure() {
    return this;
  }

  public void into(ImageView view) {
    e(view);
  }
}
