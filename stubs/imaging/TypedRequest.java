// Stand-in for Glide 3's DrawableTypeRequest: a request for a model of one type; asBitmap turns it
// into a bitmap request.
package imaging;

import android.content.Context;
import com.bumptech.glide.Glide;

public class TypedRequest {
  public final Context context;
  public final Glide glide;
  public final Class<?> modelClass;
  public Object model;
  public boolean modelSet;

  public TypedRequest(Context context, Glide glide, Class<?> modelClass) {
    this.context = context;
    this.glide = glide;
    this.modelClass = modelClass;
  }

  public BitmapRequest toBitmapRequest() {
    return new BitmapRequest(this);
  }
}
