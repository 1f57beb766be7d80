package app.data;

import io.realm.RealmObject;

/**
 * Realm-stored model named by the Realm accessor interfaces (io.realm); its fields come with the
 * code that reads them.
 */
public class Review extends RealmObject {
}
