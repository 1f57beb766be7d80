/*
 * Realm-stored template keyed by id; type tells which template the text belongs to.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A stored chat message template (type WELCOME, ABANDONED ...). */
public class Message extends RealmObject {
    @PrimaryKey
    public String id;
    public String type, text;
}
