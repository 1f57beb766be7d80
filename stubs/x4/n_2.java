// Stand-in for ExoPlayer's ListenerSet under its scrambled name: a_2 is ListenerSet.Event, one
// notification given to each listener (playerevents.ListenerSet.Event extends it).
package x4;

public final class n_2 {
  public interface a_2<T> {
    void invoke(T listener);
  }
}
