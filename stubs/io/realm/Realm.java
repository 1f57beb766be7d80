// Stand-in for Realm's io.realm.Realm (the plain name); the store itself is n0_2.
package io.realm;

public class Realm extends n0_2 {
    Realm(RealmConfiguration configuration) {
        super(configuration);
    }
}
