/*
 * Realm model of one basket-page widget: an active flag, a type string naming its kind, and a
 * value string.
 */
package data;

import io.realm.RealmObject;

/** A widget of the basket page (favourites, recently viewed, featured collection) and its title. */
public class Widget extends RealmObject {
    public boolean active;
    public String type, value;

    public boolean isActive() { return active; }
    public String getType() { return type; }
    public String getValue() { return value; }
}
