/*
 * A key and value pair of Realm-stored meta data, filled through the one-letter setters z and w.
 */
package app.data;

import io.realm.RealmObject;

/** One key and value of a config's free-form meta data (nested values as JSON text). */
public class AppMetaEntry extends RealmObject {
    public String key, value;

    public void z(String key) { this.key = key; }
    public void w(String value) { this.value = value; }
}
