// Stand-in for Glide 3's RequestManager as read through its fields. Requests here run at once in
// RequestBuilder.into, so none is tracked or tied to a lifecycle.
package loader;

import android.content.Context;
import com.bumptech.glide.Glide;

public class RequestManager {
  public final Context context;
  public final Glide glide;
  public final Object requestTracker = null;
  public final Object lifecycle = null;
  public final OptionsApplier optionsApplier = new OptionsApplier();

  public RequestManager(Context context, Glide glide) {
    this.context = context;
    this.glide = glide;
  }

  /** A request for models of this type. */
  public imaging.TypedRequest ofModelType(Class<?> modelClass) {
    return new imaging.TypedRequest(context, glide, modelClass);
  }

  public static class OptionsApplier {
  }
}
