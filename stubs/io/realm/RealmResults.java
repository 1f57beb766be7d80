// Stand-in for Realm's io.realm.RealmResults (the plain name of f1_2).
package io.realm;

import java.util.Collection;

public class RealmResults<E> extends f1_2<E> {
    RealmResults(n0_2 realm, Collection<E> items) {
        super(realm, items);
    }
}
