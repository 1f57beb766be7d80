/*
 * Realm-stored content page keyed by id; title() and url() return the fields unchanged.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A content page of the shop (about, terms ...), shown in a web view. */
public class Page extends RealmObject {
    @PrimaryKey
    public String id;
    public String title, url;

    public String title() {
        return title;
    }

    public String url() {
        return url;
    }
}
