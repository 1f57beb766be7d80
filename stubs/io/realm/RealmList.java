// Stand-in for Realm's io.realm.RealmList (the plain name of x0_2).
package io.realm;

public class RealmList<E> extends x0_2<E> {
    public RealmList() {
    }
}
