// Stand-in for Glide 3's SimpleTarget: receives a loaded resource and holds the request that loaded it.
package target;

import animation.ResourceAnimation;
import request.Request;

/**
 * Has no size, unlike Glide 3's SimpleTarget, which reports its width and height through getSize.
 */
public abstract class SimpleTarget {
  public Request request;

  public abstract void onResourceReady(Object resource, ResourceAnimation glideAnimation);
}
