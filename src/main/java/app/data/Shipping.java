/*
 * The element type of the version lists in ForceUpdateInfo and TagList.
 */
package app.data;

import io.realm.RealmObject;

/**
 * Realm-stored string wrapper: one tag or version name, held in name.
 */
public class Shipping extends RealmObject {
    public String name;
}
