// Stand-in for a Facebook SDK feature (monitoring) that starts once the feature manager enables it;
// the SDK stand-ins record nothing, so starting only marks it as running.
package monitoring;

public final class MonitorFeature {
  public static final MonitorFeature INSTANCE = new MonitorFeature();
  public static boolean enabled;
  public boolean started;

  public void start() {
    started = true;
  }
}
