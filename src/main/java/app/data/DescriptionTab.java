/*
 * Plain holder whose public fields are set directly; it has no constructor and no accessors.
 */
package app.data;

/** One tab of the product detail page: its title, its content (HTML, text or a url) and its type ("url" or ""). */
public class DescriptionTab {
    public String title, description, type;
}
