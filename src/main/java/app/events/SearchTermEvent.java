/*
 * Has no constructor; term is a public field that starts as null.
 */
package app.events;

/** Carries the search term the provider suggests (or the typed query) to the search screen. */
public class SearchTermEvent {
    public String term;
}
