package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The app's stored shop config: the shop's domain and url, its Storefront access token and currency. */
public class ShopMeta extends RealmObject {
    @PrimaryKey
    public String id;
    public String shopDomain, shopUrl, storefrontAccessToken, currencyCode;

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
