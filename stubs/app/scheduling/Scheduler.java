// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// builds: the kinded scheduler handed to the in-app notification handler (EventTracker builds kind 2).
package app.scheduling;

public class Scheduler {
  public final int kind;

  public Scheduler(int kind) {
    this.kind = kind;
  }
}
