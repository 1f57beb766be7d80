/*
 * Realm-stored offline notification filled through one-line setters: d sets the id, F the title,
 * W7 the delay, g the type, N9 the message and V the meta list.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A notification the app posts while offline, with its delay, type and extra data. */
public class NotificationSetting extends RealmObject {
    /**
     * The delay is held as a string, not as a number.
     */
    public String id, title, delay, type, message;
    public RealmList<AppMetaEntry> meta;

    public void d(String id) { this.id = id; }
    public void F(String title) { this.title = title; }
    public void W7(String delay) { this.delay = delay; }
    public void g(String type) { this.type = type; }
    public void N9(String message) { this.message = message; }
    public void V(RealmList<AppMetaEntry> meta) { this.meta = meta; }
}
