/*
 * Mutable event carrying only the new title string, null until assigned.
 */
package events;

/** Replaces the shown title, saving the current one on the title stack. */
public class TitleChangeEvent {
    public String title;
}
