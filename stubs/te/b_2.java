// Stand-in for Matomo's QueryParams (scrambled te.b_2): the tracking parameters and their keys in
// the tracking request.
package te;

/**
 * Only a handful of Matomo's query parameters are listed here.
 */
public enum b_2 {
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    ACTION_NAME("action_name"),
    URL_PATH("url"),
    DOWNLOAD("download"),
    REFERRER("urlref");

    public final String key;

    b_2(String key) {
        this.key = key;
    }
}
