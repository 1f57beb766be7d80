/*
 * Plain holder set by its constructor; visible is a boxed Boolean, so it may be null and must be
 * checked before unboxing.
 */
package app.data;

/** A countdown shown on a category showcase: end date, colour, category id, and whether it shows. */
public class CountdownTimer {
    public String endDate, color, categoryId;
    public Boolean visible;

    public CountdownTimer(String endDate, String color, String categoryId, Boolean visible) {
        this.endDate = endDate;
        this.color = color;
        this.categoryId = categoryId;
        this.visible = visible;
    }
}
