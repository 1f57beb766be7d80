// Stand-in for the accessor interface Realm's annotation processor generates for app.data.Collection2
// (scrambled name): the getter and setter of each stored field, as the model implements them.
package io.realm;

import app.data.CollectionInfo;

public interface q2_2 {
    int Dc();
    void ka(int rowId);
    String V7();
    void G3(String title);
    CollectionInfo G2();
    void Pa(CollectionInfo info);
    RealmList kd();
    void Ha(RealmList items);
}
