// Stand-in for Glide's Priority under its scrambled name, as a request option (b = high); hands on
// to the served com.bumptech.glide.Priority.
package q0;

import com.bumptech.glide.Priority;

public final class e_2 {
  public static final e_2 b = new e_2(Priority.HIGH);
  public final Priority priority;

  public e_2(Priority priority) {
    this.priority = priority;
  }
}
