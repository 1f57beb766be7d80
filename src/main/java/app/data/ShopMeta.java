/*
 * Realm-stored shop config keyed by id; getShopDomain() and getDomain() both return shopDomain,
 * while the url, currency and country are read as public fields.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The app's stored shop config: the shop's domain and url, its Storefront access token, currency
 * and the country the shop sells to (the buyer country of new checkouts).
 */
public class ShopMeta extends RealmObject {
    @PrimaryKey
    public String id;
    public String shopDomain, shopUrl, storefrontAccessToken, currencyCode, countryCode;

    public String getShopDomain() {
        return shopDomain;
    }

    public String getDomain() {
        return shopDomain;
    }

    public String getStorefrontAccessToken() {
        return storefrontAccessToken;
    }
}
