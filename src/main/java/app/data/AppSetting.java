/*
 * A Realm key and value pair, read through u and x.
 */
package app.data;

import io.realm.RealmObject;

/** One setting of an integration: its key (u) and value (x). */
public class AppSetting extends RealmObject {
    public String key, value;

    public String u() { return key; }
    public String x() { return value; }
}
