package app.data;

import io.realm.RealmObject;

/** The stored details of a Collection2; the code reads none of them yet. */
public class CollectionInfo extends RealmObject {
}
