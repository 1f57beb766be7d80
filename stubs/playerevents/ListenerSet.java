// Stand-in for ExoPlayer's ListenerSet.Event: one notification given to each listener.
package playerevents;

public interface ListenerSet {
  interface Event<T> {
    void invoke(T listener);
  }
}
