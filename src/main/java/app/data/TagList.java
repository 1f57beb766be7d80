/*
 * Realm-stored; each version in a is a Shipping row whose name holds it.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The app versions whose stored data is to be cleared. */
public class TagList extends RealmObject {
    public RealmList<Shipping> a;
}
