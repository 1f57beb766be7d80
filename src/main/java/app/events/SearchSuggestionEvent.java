/*
 * suggestions is a raw List, so its element type is unchecked.
 */
package app.events;

import java.util.List;

/** Posted on the EventBus with the search suggestions for the typed text; null clears them. */
public class SearchSuggestionEvent {
    public List suggestions;
}
