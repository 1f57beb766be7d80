/*
 * A mutable carrier; value stays null until the poster sets it.
 */
package app.selection;

/** Posted on the event bus when a SelectionItem is clicked: the item's value. */
public class SelectionEvent {
    public String value;
}
