/*
 * Plain holder; productLimit is a boxed Integer, so it can be null.
 */
package app.data;

/** A showcase block whose products are loaded page by page, up to a limit. */
public class ShowcaseSection {
    public ShowcaseItem key;
    public Integer productLimit;
}
