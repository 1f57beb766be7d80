// Stand-in for Google datatransport's Logging: formatted messages to the Android log.
package logging;

import android.util.Log;

public class Logging {
  public static void log(String tag, String format, Object arg) {
    Log.d(tag, String.format(format, arg));
  }

  public static void debug(String tag, String format, Object arg) {
    log(tag, format, arg);
  }

  public static void info(String tag, String format, Object arg) {
    Log.i(tag, String.format(format, arg));
  }

  public static void error(String tag, String message, Throwable e) {
    Log.e(tag, message, e);
  }
}
