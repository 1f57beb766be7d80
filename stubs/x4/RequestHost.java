// Stand-in for ExoPlayer's ListenerSet.Event and ListenerSet.IterationFinishedEvent under other names:
// see player.RequestHost.
package x4;

public interface RequestHost {
  interface RequestListener extends playerevents.ListenerSet.Event<Object> {
  }

  interface RequestCompletionListener {
    void onRequestsCompleted(Object listener, EventFlags flags);
  }
}
