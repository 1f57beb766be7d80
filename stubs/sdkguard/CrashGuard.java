// Stand-in for the Facebook SDK's CrashShieldHandler under scrambled member names
// (b = isObjectCrashing, a = handleThrowable): see crash.CrashReporter.
package sdkguard;

import crash.CrashReporter;

public class CrashGuard extends CrashReporter {
  public static boolean b(Object o) {
    return isCrashing(o);
  }

  public static void a(Throwable t, Object o) {
    handleThrowable(t, o);
  }
}
