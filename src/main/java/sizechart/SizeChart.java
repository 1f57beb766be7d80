/*
 * Gson fills the fields by their names. Only url has a setter, so code can replace the link after
 * parsing, while the title, image, target, values and metafield rules stay as they were read.
 */
package sizechart;

import java.util.List;

/** One size chart of the "sizechart" integration config (read with Gson): its link, image and the products it fits. */
public class SizeChart {
    private String title;
    private String imageUrl;
    private String url;
    private String target;
    private List<String> values;
    private java.util.ArrayList<rule.PreOrderRule> metafieldRefs;

    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getUrl() { return url; }
    /**
     * This is the only setter; the rest of the chart stays as parsed.
     */
    public void setUrl(String url) { this.url = url; }
    public String getTarget() { return target; }
    public List<String> getValues() { return values; }
    /** The metafield rules that pick the products this chart fits. */
    public java.util.ArrayList<rule.PreOrderRule> getMetafieldRefs() { return metafieldRefs; }
}
