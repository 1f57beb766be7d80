// Stand-in for Google datatransport's DefaultScheduler as the scheduling task reads it: the
// registered backends by name (each decorates an event), the guard that runs store work, and the
// logger. No backend is registered here, so nothing is sent.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import transport.EventPayload;

public class EventScheduler {
  public static final Logger logger = Logger.getLogger("EventScheduler");
  public final Map<String, Backend> backends = new HashMap<>();
  /**
   * Runs the work directly, outside the store's database transaction.
   */
  public final Guard guard = Runnable::run;

  public interface Backend {
    EventPayload decorate(EventPayload payload);
  }

  public interface Guard {
    void runGuarded(Runnable work);
  }
}
