/*
 * Plain mutable holder of an item's text fields and integer ordering values.
 */
package app.request;

public class ItemInfo {
    public int level;
    public String title;
    public String subtitle;
    public String summary;
    public int priority;
    public int rank;
    public String label;
}
