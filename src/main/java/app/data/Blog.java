/*
 * A Realm row for a blog article, keyed by id; only its title and content have accessors.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A blog article. */
public class Blog extends RealmObject {
    @PrimaryKey
    public String id;
    /** The article's web address (its "desktop version"). */
    public String url;
    public String blogTitle, title, content, author;
    public Option image;
    /**
     * The article's tags, stored as Shipping rows.
     */
    public RealmList<Shipping> tags;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * Returns the content field; setDescription writes the same field.
     */
    public String getDescription() { return content; }
    public void setDescription(String content) { this.content = content; }
}
