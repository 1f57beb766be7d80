// Stand-in for Firebase messaging's RequestDeduplicator: the running request task of each key.
package app.dispatch;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class PendingTaskMap {
  /**
   * Holds only the map; Firebase's deduplicator also drops each entry once its task completes.
   */
  public final Map<String, Task<?>> tasks = new HashMap<>();
}
