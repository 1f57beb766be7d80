// Stand-in for the work Analytics queues when enabled: its config is loaded in the background. The SDK
// stand-ins fetch nothing, so the work marks the config as loaded.
package app.analytics;

public final class AnalyticsConfig implements Runnable {
  public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();
  public static volatile boolean loaded;

  @Override
  public void run() {
    loaded = true;
  }
}
