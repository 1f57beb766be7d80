// Stand-in for Realm's io.realm.RealmObject (the plain name of c1_2): base of the stored models.
package io.realm;

public abstract class RealmObject extends c1_2 {
}
