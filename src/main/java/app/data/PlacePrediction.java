/*
 * Immutable pair set once in the constructor: the suggestion text and the id of the place it
 * names.
 */
package app.data;

/** One Places suggestion for the shipping form's street line: the text shown and the place it names. */
public class PlacePrediction {
    public final String description;
    public final String placeId;

    public PlacePrediction(String description, String placeId) {
        this.description = description;
        this.placeId = placeId;
    }
}
