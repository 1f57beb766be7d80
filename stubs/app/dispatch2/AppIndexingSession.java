// Stand-in for the Facebook SDK's ViewIndexer (the codeless indexing session of an activity);
// schedule() starts the periodic indexing: with no indexing server it only marks the session
// scheduled.
package app.dispatch2;

public class AppIndexingSession {
  public boolean scheduled;

  public void schedule() {
    scheduled = true;
  }
}
