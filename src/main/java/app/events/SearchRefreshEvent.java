package app.events;

/** Tells the search screen that the stored categories are loaded and its lists can be refreshed. */
public class SearchRefreshEvent {
}
