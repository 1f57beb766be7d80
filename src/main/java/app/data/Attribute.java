/*
 * A Realm-stored product option whose name is read through getName and rewritten in place through
 * setValue.
 */
package app.data;

import io.realm.RealmObject;

/**
 * Realm-stored product option (such as Size or Colour); value is its shown name, translated in place.
 */
public class Attribute extends RealmObject {
    public String value;

    public String getName() {
        return value;
    }

    /**
     * Overwrites the stored name, which getName then returns.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
