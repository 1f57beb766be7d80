package app.events;

/** Carries the search provider's suggestions for the typed text to the search screen; null clears them. */
public class SearchSuggestionEvent {
    public Object suggestions;
}
