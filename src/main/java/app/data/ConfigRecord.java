/*
 * A Realm row that adds list and detail display settings to the theme settings of AppMeta, read
 * through plain getters.
 */
package app.data;

/**
 * The stored theme config, as the start stores it (LineItemMapper.q): the theme's own settings
 * (AppMeta) with its list and detail display options, the detail's image ratio (token) and the
 * list's image layout (value), "SQUARE" or another ratio.
 */
public class ConfigRecord extends AppMeta {
    public String token, value;
    /**
     * Wrappers, so each may be null when the config left it out.
     */
    public Boolean showSoldOut, showVendor, hideUnavailableProducts;
    /**
     * Primitives, false until set.
     */
    public boolean quickAddToCartEnabled, quickSortEnabled;
    public ProductDetailConfig productDetailConfig;

    public String getToken() { return token; }
    public String getValue() { return value; }
    public Boolean getShowSoldOut() { return showSoldOut; }
    public Boolean getShowVendor() { return showVendor; }
    /**
     * Named like its field and returns the wrapper, so null is possible.
     */
    public Boolean hideUnavailableProducts() { return hideUnavailableProducts; }
    public boolean isQuickAddToCartEnabled() { return quickAddToCartEnabled; }
    public boolean isQuickSortEnabled() { return quickSortEnabled; }
}
