/*
 * A Realm row for a menu entry, keyed by id, that links it to its menu, its parent and possibly a
 * category.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A menu entry that may point at a category (shopifyReferenceUniqueId), under a parent entry. */
public class CategoryRelation extends RealmObject {
    @PrimaryKey
    public String id;
    public String menuId, parentId, title, name, imageUrl, shopifyReferenceUniqueId;
    /**
     * Order within the parent; a wrapper, so it may be null.
     */
    public Integer sequence;
    /**
     * Wrapper, null when not set, unlike hidden, which is a primitive and reads false until set.
     */
    public Boolean linked;
    public boolean hidden;

    public void setLinked(Boolean linked) { this.linked = linked; }
    public void setName(String name) { this.name = name; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public boolean isHidden() { return hidden; }
    public String getTitle() { return title; }
}
