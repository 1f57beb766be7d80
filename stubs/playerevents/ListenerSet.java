// Stand-in for ExoPlayer's ListenerSet.Event: one notification given to each listener (x4.n_2.a_2).
package playerevents;

public interface ListenerSet {
  interface Event<T> extends x4.n_2.a_2<T> {
  }
}
