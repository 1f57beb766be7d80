// Stand-in for ExoPlayer's ListenerSet.Event under the name a dispatch class imports it by: one
// notification given to each listener (x4.n_2.a_2).
package listeners;

public interface HandlerWrapper {
  interface Event extends x4.n_2.a_2<Object> {
  }
}
