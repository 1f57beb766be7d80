package events;

/** Asks the tab bar to reload its tabs. */
public class ReloadRequestEvent {
}
