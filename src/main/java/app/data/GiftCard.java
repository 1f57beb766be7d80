/*
 * Realm-stored with id as primary key, so there is one row per card id.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A gift card applied to the checkout. */
public class GiftCard extends RealmObject {
    @PrimaryKey
    public String id;
    public String code;
}
