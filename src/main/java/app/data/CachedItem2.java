/*
 * A Realm row for a shop category, keyed by categoryID, with getters and one title setter.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A stored category (collection) of the shop. */
public class CachedItem2 extends RealmObject {
    @PrimaryKey
    public String categoryID;
    public String name, title, handle, key;
    /** Shown in the lists and the search unless the shop hides it. */
    public Boolean hideFromSearch = false;
    public ProductImage image;

    /**
     * Returns categoryID, the primary key.
     */
    public String getId() { return categoryID; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHandle() { return handle; }
    public String getKey() { return key; }
    public ProductImage getImage() { return image; }
}
