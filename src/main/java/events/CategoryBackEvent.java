package events;

/** The category grid's back button was tapped on the tab-bar home. */
public class CategoryBackEvent {
}
