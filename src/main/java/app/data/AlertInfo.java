/*
 * A Realm row for a backend message, keyed by id, that the app shows once as an alert.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A message from the app's backend shown as an info alert; read marks it as already shown.
 */
public class AlertInfo extends RealmObject {
    @PrimaryKey
    public String id;
    public String createDate, message, type;
    /**
     * Defaults to false for a new row; V2 reports it.
     */
    public boolean read;

    public String getMessage() {
        return message;
    }

    /** Whether the alert was already shown. */
    public boolean V2() {
        return read;
    }
}
