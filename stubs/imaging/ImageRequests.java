// Stand-in for Glide 3's Glide.with(Activity) as the share button calls it: the request manager of
// an activity, handing on to the served Glide.
package imaging;

import android.app.Activity;
import com.bumptech.glide.Glide;
import loader.RequestManager;

public final class ImageRequests {
  public static RequestManager forActivity(Activity activity) {
    return new RequestManager(activity, Glide.get(activity));
  }
}
