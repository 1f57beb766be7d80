// Stand-in for a Facebook SDK feature that starts once the feature manager enables it (like
// app.tracking.Tracker); the SDK stand-ins record nothing, so starting only marks it as running.
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingFeature {
  public static final TrackingFeature INSTANCE = new TrackingFeature();
  public static final AtomicBoolean enabled = new AtomicBoolean();
  public static volatile boolean started;

  public static void start() {
    started = true;
  }
}
