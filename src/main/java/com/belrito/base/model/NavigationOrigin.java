/*
 * Holds only the Type enum, whose single value is MENU.
 */
package com.belrito.base.model;

/** Where a screen was opened from, handed on as the "from" extra. */
public class NavigationOrigin {
    public enum Type {
        MENU
    }
}
