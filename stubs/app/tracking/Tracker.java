// Stand-in for a Facebook SDK feature that starts once the feature manager enables it; the SDK
// stand-ins record nothing, so starting only marks it as running.
package app.tracking;

public final class Tracker {
  public static final Tracker INSTANCE = new Tracker();
  public static boolean enabled;
  public boolean started;

  public void start() {
    started = true;
  }
}
