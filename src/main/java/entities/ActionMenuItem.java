/*
 * Plain holder of a title and an action name; both fields are mutable.
 */
package entities;

/** A menu entry that runs an action (LOGOUT_MENU ...) instead of opening a screen. */
public class ActionMenuItem {
    public String title, action;
}
