// Stand-in for ExoPlayer's ListenerSet under its scrambled name: the listeners of one source;
// events are queued with their flag and handed to every listener on flushEvents, release drops the
// listeners. a_2 is ListenerSet.Event, one notification given to each
// listener (playerevents.ListenerSet.Event extends it).
package x4;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class n_2<T> {
  public interface a_2<T> {
    void invoke(T listener);
  }

  private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
  private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

  public void add(T listener) {
    listeners.add(listener);
  }

  /** The event is typed for this set's listeners; the app's dispatch classes implement a_2 raw. */
  @SuppressWarnings("unchecked")
  public void queueEvent(int eventFlag, a_2<?> event) {
    for (T listener : listeners) {
      // The event flag is ignored in this stub, while ExoPlayer's ListenerSet collects each flag
      // for its iteration-finished callback.
      queued.add(() -> ((a_2<T>) event).invoke(listener));
    }
  }

  public void flushEvents() {
    while (!queued.isEmpty()) {
      queued.poll().run();
    }
  }

  public void release() {
    listeners.clear();
  }
}
