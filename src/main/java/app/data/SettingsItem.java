/*
 * Realm-stored language entry: f0() returns enabled, Da() primary and h2() the code.
 */
package app.data;

import io.realm.RealmObject;

/** A language the shop offers: whether it is on, whether it is the default, and its code. */
public class SettingsItem extends RealmObject {
    public boolean enabled, primary;
    public String code;

    public boolean f0() { return enabled; }
    public boolean Da() { return primary; }
    public String h2() { return code; }
}
