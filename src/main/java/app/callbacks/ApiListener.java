package app.callbacks;

/** Receives the answer of a call to the app's backend (the callbacks hand it to the screen it belongs to). */
public interface ApiListener {
}
