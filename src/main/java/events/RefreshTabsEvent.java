package events;

/** Asks the tab bar to reopen its first tab after the menu is rebuilt. */
public class RefreshTabsEvent {
}
