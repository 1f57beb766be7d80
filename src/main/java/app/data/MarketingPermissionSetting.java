/*
 * Realm-stored consent-box config filled through one-line setters: ya sets enabled, F0 the default
 * state and d the text.
 */
package app.data;

import io.realm.RealmObject;

/** The marketing-consent box: shown or not, its default state and its text. */
public class MarketingPermissionSetting extends RealmObject {
    public boolean enabled, defaultValue;
    public String text;

    public void ya(boolean enabled) { this.enabled = enabled; }
    public void F0(boolean defaultValue) { this.defaultValue = defaultValue; }
    public void d(String text) { this.text = text; }
}
