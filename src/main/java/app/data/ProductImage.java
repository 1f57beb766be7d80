/*
 * Realm-stored; url has a getter, while type is read as a public field.
 */
package app.data;

import io.realm.RealmObject;

/** An image or video of the shop with its url. */
public class ProductImage extends RealmObject {
    public String url, type;

    public String getUrl() { return url; }
}
