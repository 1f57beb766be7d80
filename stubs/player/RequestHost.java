// Stand-in for ExoPlayer's ListenerSet.Event under another name.
package player;

public interface RequestHost {
  interface RequestListener<T> extends playerevents.ListenerSet.Event<T> {
  }
}
