package app.data;

import io.realm.RealmObject;

/** An entry of a Collection2's item list; the code reads none of its fields yet. */
public class CollectionItem extends RealmObject {
}
