/*
 * Realm-stored contact entry; f(), h() and getValue() return the type, the text and the target
 * that the click listeners open.
 */
package app.data;

import io.realm.RealmObject;

/** A contact entry of the shop: its type (PHONE, EMAIL, URL ...), display text and target. */
public class ContactLink extends RealmObject {
    public String type, text, value;

    public String f() { return type; }
    public String h() { return text; }
    public String getValue() { return value; }
}
