// Stand-in for a Facebook SDK feature manager under another name: the feature that its start task
// (StartupTasks) switches on once the SDK's feature check enables it.
package app.startup;

public final class Startup {
  public static final Startup INSTANCE = new Startup();
  static volatile boolean started;
}
