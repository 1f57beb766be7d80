// Stand-in for the Facebook SDK's CrashShieldHandler under other names (isBlocked = isObjectCrashing,
// report = handleThrowable): see crash.CrashReporter.
package j2;

public class CrashGuard extends crash.CrashReporter {
  public static boolean isBlocked(Object o) {
    return isCrashing(o);
  }

  public static void report(Throwable t, Object o) {
    handleThrowable(t, o);
  }
}
