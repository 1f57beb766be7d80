/*
 * Realm-stored name/value pair; the value can be replaced through setValue, the name only through
 * its public field.
 */
package app.data;

import io.realm.RealmObject;

/** A selected option of a variant: its name and value. */
public class VariantInfo extends RealmObject {
    public String name, value;

    public String getName() { return name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
