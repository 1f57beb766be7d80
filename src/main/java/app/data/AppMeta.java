/*
 * A Realm row for the theme's settings, extended by ConfigRecord, with plain getters; ne is the
 * one oddly named accessor and returns the theme name.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The theme config's own settings: theme name, menu type (e.g. LEFT_MENU), variant selector type and
 * the detail's settings. The start stores them as the one full record, ConfigRecord.
 */
public class AppMeta extends RealmObject {
    /**
     * Realm primary key, so only one row per id can be stored.
     */
    @PrimaryKey
    public String id;
    public String themeName, menuType, variantSelectorType;
    /**
     * Primitive flags, so an unset value reads as false, never null.
     */
    public boolean quantitySelectorHidden, pageServicesEnabled, recommendationsEnabled;
    /**
     * A linked Realm object; it may be null when the config gave no page settings.
     */
    public PageConfig pageConfig;
    /** Stock display settings, as keys and values. */
    public RealmList<AppMetaEntry> stockConfig;

    public String getVariantSelectorType() { return variantSelectorType; }
    public boolean isQuantitySelectorHidden() { return quantitySelectorHidden; }
    public boolean isPageServicesEnabled() { return pageServicesEnabled; }
    public boolean isRecommendationsEnabled() { return recommendationsEnabled; }
    public PageConfig getPageConfig() { return pageConfig; }
    public RealmList<AppMetaEntry> getStockConfig() { return stockConfig; }

    /** The theme name. */
    public String ne() {
        return themeName;
    }
}
