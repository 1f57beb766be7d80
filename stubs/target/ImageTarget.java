// Stand-in for Glide's SimpleTarget over the served CustomTarget: a loaded resource goes to
// onResourceReady, which subclasses take with either name of Glide's Transition.
package target;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget extends CustomTarget<Object> {
  @Override
  public void onResourceReady(Object resource, Transition<? super Object> glideTransition) {
    // Both overloads get a null transition, so a subclass never sees the transition Glide passes
    // in.
    onResourceReady(resource, (request.ImageRequest) null);
    onResourceReady(resource, (transition.ImageRequest) null);
  }

  public void onResourceReady(Object resource, request.ImageRequest animation) {
  }

  public void onResourceReady(Object resource, transition.ImageRequest animation) {
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
  }
}
