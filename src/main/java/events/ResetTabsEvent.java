package events;

/** Asks the tab bar to rebuild its tabs from the stored menu. */
public class ResetTabsEvent {
}
