// Stand-in for the Facebook SDK's Validate.notNull under a scrambled name (f).
package sdkinternal;

public class Checks {
  public static void f(Object arg, String name) {
    if (arg == null) {
      throw new NullPointerException(name + " must not be null");
    }
  }
}
