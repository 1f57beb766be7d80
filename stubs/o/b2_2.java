// Stand-in for Bugsnag's OnErrorCallback under its scrambled name: returns whether to keep the event.
package o;

import com.bugsnag.android.d_2;

public interface b2_2 {
  boolean a(d_2 event);
}
