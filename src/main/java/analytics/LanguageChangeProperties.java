/*
 * A prepared property map for one event. Every instance carries Platform set to ANDROID plus the
 * two language values it was given.
 */
package analytics;

import java.util.HashMap;

/** Properties of the "Language Changed" event: the language left and the one chosen. */
public class LanguageChangeProperties extends HashMap<String, Object> {
    public LanguageChangeProperties(String from, String to) {
        put("Platform", "ANDROID");
        put("From", from);
        put("To", to);
    }
}
