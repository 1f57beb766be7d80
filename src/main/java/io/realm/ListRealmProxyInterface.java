/*
 * Declares accessors for string fields and for Shipping lists held as RealmList, each name
 * appearing either as a getter or as a setter.
 */
package io.realm;

import app.data.Shipping;

public interface ListRealmProxyInterface {
    String realmGet$textC();

    void realmSet$textF(String str);

    String realmGet$textGd();

    void realmSet$listX0(RealmList<Shipping> realmList);

    RealmList<Shipping> realmGet$listH0();

    void realmSet$textLb(String str);
}
