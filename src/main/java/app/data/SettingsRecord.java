/*
 * Realm-stored record with the shop domain and a list of SettingsItem languages, returned by
 * getShopDomain() and je().
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The shop's stored settings record. */
public class SettingsRecord extends RealmObject {
    public String shopDomain;
    public RealmList<SettingsItem> languages;

    public String getShopDomain() { return shopDomain; }
    /** The languages the shop offers. */
    public RealmList<SettingsItem> je() { return languages; }
}
