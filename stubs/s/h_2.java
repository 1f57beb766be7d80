// Stand-in for Glide's RequestManager under its scrambled name (i = with, k/j/i = load, l = from);
// also the base of imageloading.ImageLoader. Hands on to the served Glide.
package s;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import imageloading.ImageRequest;

public class h_2 {
  public final RequestManager requests;

  public h_2(RequestManager requests) {
    this.requests = requests;
  }

  public static h_2 i(Context context) {
    return new h_2(Glide.with(context));
  }

  public ImageRequest k(String url) {
    return j(url);
  }

  public ImageRequest j(Object model) {
    ImageRequest request = new ImageRequest(requests);
    request.o = model;
    request.q = true;
    return request;
  }

  public ImageRequest i(int resourceId) {
    return j(resourceId);
  }

  /**
   * Ignores modelClass, which Glide's from uses to type the request; no model is set.
   */
  public ImageRequest l(Class<?> modelClass) {
    return new ImageRequest(requests);
  }
}
