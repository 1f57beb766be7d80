// Stand-in for Bugsnag's Client under its scrambled name (b = the shared client, d = notify): the
// error becomes an event that the callback may edit or drop; nothing is sent.
package o;

import com.bugsnag.android.d_2;

public class l_2 {
  public static final l_2 CLIENT = new l_2();

  public static l_2 b() {
    return CLIENT;
  }

  public void d(Throwable error, b2_2 callback) {
    // The error and the callback's answer are ignored; Bugsnag builds the event from the error and
    // drops it on false.
    callback.a(new d_2());
  }
}
