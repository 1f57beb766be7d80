// Stand-in for Glide's RequestManager under its plain names (with, load, loadResource); see s.h_2.
package imageloading;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import s.h_2;

public class ImageLoader extends h_2 {
  public ImageLoader(RequestManager requests) {
    super(requests);
  }

  public static ImageLoader with(Context context) {
    return new ImageLoader(Glide.with(context));
  }

  public ImageRequest load(String url) {
    return k(url);
  }

  public ImageRequest loadResource(int resourceId) {
    return i(resourceId);
  }
}
