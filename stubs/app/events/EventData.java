// Stand-in for Firebase components' Event: what an event bus hands to its listeners.
package app.events;

public class EventData {
}
