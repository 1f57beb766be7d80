// Stand-in for the view-animations library's YoYo composer (named ViewAnimator here): with(type)
// builds an animation of that type, playOn(view) runs it on the view for the set duration.
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
  private long duration = 1000L;

  /** FadeOut is the only type: the view's alpha goes from 1 to 0. */
  public static ViewAnimator with(AnimationType type) {
    // The type is ignored here; YoYo plays the chosen technique.
    return new ViewAnimator();
  }

  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public ObjectAnimator playOn(View view) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
    animator.setDuration(duration);
    animator.start();
    return animator;
  }
}
