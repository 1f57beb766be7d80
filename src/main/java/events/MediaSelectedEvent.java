/*
 * Mutable event with one public field and no constructor arguments.
 */
package events;

/** A media item of the product pager was picked; url is the link it opens. */
public class MediaSelectedEvent {
    public String url;
}
