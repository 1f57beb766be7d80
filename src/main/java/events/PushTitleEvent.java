/*
 * Mutable event with a title and a flag marking the More tab.
 */
package events;

/** Pushes a screen title on the tab bar's title stack and shows the back button. */
public class PushTitleEvent {
    public String title;
    public boolean isMoreTab;
}
