// Stand-in for Realm's io.realm.RealmList under its scrambled name (RealmList extends it): an unmanaged
// list of values or objects that the store keeps with its owner.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class x0_2<E> extends ArrayList<E> {
    public x0_2() {
    }

    public x0_2(Collection<? extends E> items) {
        super(items);
    }
}
