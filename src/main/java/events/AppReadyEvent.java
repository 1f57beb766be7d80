package events;

/** Posted on the EventBus when the initial data is stored and the app can open its screens. */
public class AppReadyEvent {
}
