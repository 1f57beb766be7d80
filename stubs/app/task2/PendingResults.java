// Stand-in for Firebase components' LazySet: providers queue in pending until values is created.
package app.task2;

import app.providers.ResultHolder;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingResults {
  /** The provided values; null while results are not yet accepted. */
  public volatile Set<Object> values;
  public final Set<ResultHolder> pending = ConcurrentHashMap.newKeySet();
}
