/*
 * Realm-stored; each version in a is a Shipping row whose name holds it.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A forced update: the versions it applies to (a), the store url (i) and the message (j). */
public class ForceUpdateInfo extends RealmObject {
    public RealmList<Shipping> a;
    public String i, j;
}
