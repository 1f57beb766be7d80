// Stand-in for the Facebook SDK's CrashShieldHandler: a class whose code threw is marked, and marked
// classes skip their work from then on. Nothing is reported.
package crash;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CrashReporter {
  /**
   * Held strongly here; the SDK's CrashShieldHandler keeps marked objects in a weak set.
   */
  public static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

  public static boolean isCrashing(Object o) {
    return crashing.contains(o);
  }

  public static void handleThrowable(Throwable t, Object o) {
    crashing.add(o);
  }

  public static boolean isDisabled(Object o) {
    return isCrashing(o);
  }

  public static void handle(Throwable t, Object o) {
    handleThrowable(t, o);
  }
}
