/*
 * A Realm row for one basket widget section, filled through I3, g and X2.
 */
package app.data;

import io.realm.RealmObject;

/** One section of the basket widget: its type, title and the collection it shows. */
public class CartWidgetSection extends RealmObject {
    public String type, title, collectionId;

    public void I3(String type) { this.type = type; }
    public void g(String title) { this.title = title; }
    public void X2(String collectionId) { this.collectionId = collectionId; }
}
