// Stand-in for Google datatransport's persist step: would store the decorated event for upload;
// nothing is stored or uploaded here.
package scheduling;

import transport.EventContext;
import transport.EventPayload;

public class PersistEventTask implements Runnable {
  public final EventScheduler scheduler;
  public final EventContext context;
  public final EventPayload payload;

  public PersistEventTask(EventScheduler scheduler, EventContext context, EventPayload payload) {
    this.scheduler = scheduler;
    this.context = context;
    this.payload = payload;
  }

  @Override
  public void run() {
  }
}
