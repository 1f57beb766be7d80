// Stand-in for Realm's io.realm.RealmModel (the plain name of z0_2).
package io.realm;

public interface RealmModel extends z0_2 {
}
