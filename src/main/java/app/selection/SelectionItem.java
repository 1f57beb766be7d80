/*
 * Holds only the value, which stays null until it is set.
 */
package app.selection;

/** A pickable entry; its value is posted as a SelectionEvent when it is clicked. */
public class SelectionItem {
    public String value;
}
