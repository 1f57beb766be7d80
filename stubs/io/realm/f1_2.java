// Stand-in for Realm's io.realm.RealmResults under its scrambled name (RealmResults extends it): the
// objects a query found, in query order.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class f1_2<E> extends ArrayList<E> {
    final n0_2 realm;

    f1_2(n0_2 realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }
}
