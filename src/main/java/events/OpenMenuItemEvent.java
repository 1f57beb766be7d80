/*
 * Mutable event carrying a single menu id string, null until assigned.
 */
package events;

/** Asks the tab bar to open the stored menu entry with this id. */
public class OpenMenuItemEvent {
    public String menuId;
}
