package app.data;

import io.realm.RealmObject;

/** Stored shop settings: the storefront token, a value, and list display options. */
public class ConfigRecord extends RealmObject {
    public String token, value;
    public Boolean showSoldOut, showVendor, hideUnavailableProducts;
    public boolean quickAddToCartEnabled, quickSortEnabled;
    public String themeName;
    public ProductDetailConfig productDetailConfig;

    public String getToken() { return token; }
    public String getValue() { return value; }
    public Boolean getShowSoldOut() { return showSoldOut; }
    public Boolean getShowVendor() { return showVendor; }
    public Boolean hideUnavailableProducts() { return hideUnavailableProducts; }
    public boolean isQuickAddToCartEnabled() { return quickAddToCartEnabled; }
    public boolean isQuickSortEnabled() { return quickSortEnabled; }
}
