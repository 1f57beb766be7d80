/*
 * Realm-stored without a primary key; only title has a getter.
 */
package app.data;

import io.realm.RealmObject;

/** One received notification, as a page of the notification list holds it. */
public class NotificationDto extends RealmObject {
    public String id, title, message;

    public String getTitle() { return title; }
}
