/*
 * Starts with one entry naming the platform; callers add more properties with put before sending.
 */
package app.tracking;

import java.util.HashMap;

/** Properties of an in-app event as Klaviyo reads them: the platform it comes from. */
public class EventProperties extends HashMap<String, Object> {
    public EventProperties() {
        put("Platform", "ANDROID");
    }
}
