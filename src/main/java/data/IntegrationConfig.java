/*
 * Static pass-throughs to AppConfig under the names the product screen uses, plus matchesProduct,
 * a pure rule deciding whether a size-chart target applies to a product; no state is kept.
 */
package data;

import android.text.TextUtils;

import app.data.AppConfig;
import app.data.Product;
import app.data.ProductVariant;

import java.util.List;

/** The stored integration settings under the names the product screen uses; each hands on to AppConfig. */
public class IntegrationConfig {
    public static boolean isActive(String app) { return AppConfig.isAppNameEnabled(app); }
    public static String getSetting(String app, String key) { return AppConfig.getAppSettingByName(app, key); }
    public static String getValue(String app, String key) { return AppConfig.getAppSetting(app, key); }
    public static boolean isKiwiSizingActive() { return AppConfig.isKiwiEnabled(); }
    public static boolean isZakekeActive() { return AppConfig.isZakekeEnabled(); }
    public static boolean isEventTrackingActive() { return AppConfig.isKlaviyoEnabled(); }
    public static boolean isProductTrackingActive() { return AppConfig.isSaEnabled(); }
    public static boolean isAppsFlyerActive() { return AppConfig.isAppsflyerEnabled(); }
    public static boolean isAnalyticsActive() { return AppConfig.isGoogleAnalyticsEnabled(); }

    /**
     * Whether a size chart's target fits the product: by tag, type or vendor when one of the values
     * matches (ignoring case), by product id when the id is listed; any other target fits every product.
     */
    public static boolean matchesProduct(Product product, ProductVariant variant, String target, List<String> values) {
        // A null list fails every target, including the targets that otherwise always fit.
        if (values == null) {
            return false;
        }
        for (String value : values) {
            // Empty entries are skipped rather than compared.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if ("product_tag".equals(target)) {
                // Any single tag that equals the value, ignoring case, is a match.
                for (String tag : product.T()) {
                    if (value.equalsIgnoreCase(tag)) return true;
                }
            } else if ("product_type".equals(target)) {
                if (value.equalsIgnoreCase(product.eb())) return true;
            } else if ("vendor".equals(target)) {
                if (value.equalsIgnoreCase(product.c0())) return true;
            } else if ("product".equals(target)) {
                // Product ids are compared case-sensitively, unlike the other targets.
                if (value.equals(product.getId())) return true;
            }
        }
        // Reached when no value matched. Example: target "collection" with values ["x"] matches
        // nothing in the loop and returns true; target "vendor" whose values all differ from the
        // compared value returns false.
        return !"product_tag".equals(target) && !"product_type".equals(target) && !"vendor".equals(target) && !"product".equals(target);
    }
}
