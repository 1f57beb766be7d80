/*
 * Built holding only the platform entry; because it is a HashMap, more properties can be added
 * with put.
 */
package app.klaviyo;

import java.util.HashMap;

/** Properties of the "Log Into Account" event. */
public class LoginEventProperties extends HashMap<String, Object> {
    public LoginEventProperties() {
        put("Platform", "ANDROID");
    }
}
