// Stand-in for Realm's io.realm.RealmObject under its scrambled name (RealmObject extends it).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

public abstract class c1_2 implements RealmModel {
    /** The table this object was stored in; null while unmanaged. */
    transient Table table;

    boolean stored() {
        return table.objects.stream().anyMatch(o -> o == this);
    }

    /** deleteFromRealm */
    public final void ke() {
        // There is no thread or write-transaction check here; Realm rejects a delete outside a
        // write transaction and throws IllegalArgumentException for an unmanaged object.
        if (table == null || !stored()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        table.objects.removeIf(o -> o == this);
    }

    /** isValid */
    public static boolean me(z0_2 object) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            return !proxy.realmGet$proxyState().realm.isClosed() && ((UncheckedRow) proxy.realmGet$proxyState().row).isValid();
        }
        return object != null && !(object instanceof c1_2 && ((c1_2) object).table != null && !((c1_2) object).stored());
    }

    public static boolean isValid(z0_2 object) {
        return me(object);
    }

    public static boolean isFrozen(z0_2 object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm.isFrozen();
    }
}
