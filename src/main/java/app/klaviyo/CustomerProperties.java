/*
 * The map is filled once, in the constructor, from the stored preferences, so it holds the values
 * saved at that moment. A key that was never saved gets the default given here instead of null.
 */
package app.klaviyo;

import com.belrito.BelritoApplication;

import java.util.HashMap;

/** The signed-in customer's profile fields as Klaviyo reads them, from the stored customer info. */
public class CustomerProperties extends HashMap<String, Object> {
    public CustomerProperties() {
        put("$email", BelritoApplication.instance.preferences.getString("email", ""));
        put("$first_name", BelritoApplication.instance.preferences.getString("firstName", ""));
        put("$last_name", BelritoApplication.instance.preferences.getString("lastName", ""));
    }
}
