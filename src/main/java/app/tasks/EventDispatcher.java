package app.tasks;

/** Event dispatch of the app-events SDK; EventCallback is told when a dispatch completed. */
public final class EventDispatcher {
    public interface EventCallback {
        void onCompleted();
    }
}
