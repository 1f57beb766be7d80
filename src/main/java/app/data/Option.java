/*
 * Realm-stored image; Product.prepareImages reads its id and url fields directly.
 */
package app.data;

import io.realm.RealmObject;

/**
 * Realm-stored image of a product or article: its id, name (alt text) and url.
 */
public class Option extends RealmObject {
    public String id, name, url;

    public String getUrl() {
        return url;
    }
}
