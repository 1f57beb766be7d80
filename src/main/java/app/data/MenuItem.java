/*
 * Realm-stored menu entry keyed by id; entries nest through children and also record their
 * parent's id, and menuId tells which menu they belong to.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** An entry of the app's menu (tab bar or side menu), with its sub-entries. */
public class MenuItem extends RealmObject {
    @PrimaryKey
    public String id;
    public String menuId, parentId, type, title, link, hexColor;
    /** Side-menu style: alignment (LEFT, CENTER, RIGHT), text colours, icons and whether they are tinted. */
    public String alignment, defaultTextColor, selectedTextColor, iconUrl, selectedIconUrl;
    public boolean iconTinted;
    /**
     * Boxed, so it may be null; it has no getter and is read as the field.
     */
    public Integer sequence;
    /**
     * Each child is a MenuItem row too, so the menu can nest to any depth.
     */
    public RealmList<MenuItem> children;

    public String getId() { return id; }
    public String getMenuId() { return menuId; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getLink() { return link; }
    public String getHexColor() { return hexColor; }
    public String getParentId() { return parentId; }
    public String getAlignment() { return alignment; }
    public String getDefaultTextColor() { return defaultTextColor; }
    public String getSelectedTextColor() { return selectedTextColor; }
    public boolean isIconTinted() { return iconTinted; }
    public RealmList<MenuItem> getChildren() { return children; }
}
