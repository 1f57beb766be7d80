// Stand-in for Firebase components' EventHandler: told of each event it subscribed to.
package app.events;

public interface EventListener {
  void onEvent(EventData event);
}
