/*
 * Immutable event carrying the tapped MenuItem, set once in the constructor.
 */
package app.event;

import app.data.MenuItem;

/** A child entry of the side menu was tapped. */
public class MenuItemClickEvent {
    public final MenuItem item;

    public MenuItemClickEvent(MenuItem item) {
        this.item = item;
    }
}
