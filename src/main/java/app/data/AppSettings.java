/*
 * One Realm row that gathers the app's settings: the loader writes the one-letter fields directly,
 * oddly named setters store one field each, and getters read them back, some with defaults.
 * Boolean and Integer wrapper fields can be null, meaning unset, and the getters on them decide
 * what null means. Primitive fields read as false or 0 until written.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

import data.HomePage;

/**
 * The app's stored settings (one row), filled from the initial config's application part. The
 * one-letter fields are written directly by the loader; the setters keep the rest.
 */
public class AppSettings extends RealmObject {
    /** id, name */
    public String a, i;
    /** clearData versions */
    public TagList j;
    /**
     * The force-update details; may be null when none were stored.
     */
    public ForceUpdateInfo k;
    /** messages */
    public RealmList<AlertInfo> l;
    /** defaultCurrency, supportEmail, defaultLanguage, logoUrl, termsUrl, websiteUrl, contactPhone */
    public String m, n, q, r, v, w, B;
    /** chatEnabled, wishlistEnabled, guestCheckoutEnabled, notificationEnabled, barcodeEnabled,
     *  reviewsEnabled, giftCardEnabled, enabled */
    public Boolean o, p, t, u, y, A, C, G;
    /** pageSize */
    public Integer x;
    /** cacheTimeout */
    public Long z;
    /**
     * Primitive flags: unset reads as false.
     */
    public boolean trial, shopifyLocaleEnabled, translationEnabled, debugEnabled, quickAddEnabled,
            multiCurrencyEnabled, variantImagesEnabled, blogEnabled, sizeChartEnabled,
            discountCodeEnabled, orderNoteEnabled, recentlyViewedEnabled, useAlternateShareUrl, feedbackEnabled;
    /**
     * Both read as 0 until pa or I4 sets them.
     */
    public int productColumns, maxCartQuantity;
    public String privacyPolicyUrl, searchPlaceholder, checkoutNote, searchProvider, footerConfig;
    public RealmList<ShowcaseBlock> paymentOptions;
    public MarketingPermissionSetting marketingPermission;
    public RealmList<NotificationSetting> offlineNotifications;
    public InstalmentConfig instalmentConfig;
    public CartWidget cartWidget;
    public RealmList<MenuItem> footerMenu;
    /**
     * Photo addresses, set through v1.
     */
    public RealmList<String> instagramPhotos;
    /** The categories the search screen offers, in this order; none stored means every visible one. */
    public RealmList<String> categoryIds;
    /**
     * May be null when no home page was stored.
     */
    public HomePage homePage;
    /** The language chosen from the shop's languages, and whether it differs from the one saved. */
    public String savedLanguage, stringValue;
    /**
     * Wrappers, so null stands for not set, apart from false.
     */
    public Boolean languageChanged, hideUnavailableProducts;

    /**
     * Each of these short-named setters writes exactly one field, named by its parameter's target,
     * and nothing else.
     */
    public void Y7(boolean v) { trial = v; }
    public void rb(boolean v) { shopifyLocaleEnabled = v; }
    public void Vc(boolean v) { translationEnabled = v; }
    public void jb(boolean v) { debugEnabled = v; }
    public void B3(boolean v) { quickAddEnabled = v; }
    public void pa(int v) { productColumns = v; }
    public void n6(boolean v) { multiCurrencyEnabled = v; }
    /**
     * Reads the primitive, so false when never set.
     */
    public boolean isMultiCurrencyEnabled() { return multiCurrencyEnabled; }
    public void yc(RealmList<ShowcaseBlock> v) { paymentOptions = v; }
    public RealmList<ShowcaseBlock> getPaymentOptions() { return paymentOptions; }
    /** The checkout asks for payment before the review step; local pick-up is offered besides shipping. */
    public boolean paymentStepBeforeReview, localPickupEnabled;
    public boolean isPaymentStepBeforeReview() { return paymentStepBeforeReview; }
    public boolean isLocalPickupEnabled() { return localPickupEnabled; }
    public void I4(int v) { maxCartQuantity = v; }
    public void x9(String v) { privacyPolicyUrl = v; }
    public void G4(String v) { searchPlaceholder = v; }
    public void T4(boolean v) { variantImagesEnabled = v; }
    public void t4(MarketingPermissionSetting v) { marketingPermission = v; }
    public void y5(RealmList<NotificationSetting> v) { offlineNotifications = v; }
    public void T8(boolean v) { blogEnabled = v; }
    public void C6(boolean v) { sizeChartEnabled = v; }
    public void N4(boolean v) { discountCodeEnabled = v; }
    public void i4(boolean v) { orderNoteEnabled = v; }
    public void E1(InstalmentConfig v) { instalmentConfig = v; }
    public void S8(boolean v) { recentlyViewedEnabled = v; }
    /** Web checkout: back-to-cart is posted as an event; the element scrolled to; links opened natively; web only. */
    public boolean checkoutEventEnabled, deepLinkEnabled, webCheckoutEnabled;
    public String checkoutScrollTarget;
    public boolean isCheckoutEventEnabled() { return checkoutEventEnabled; }
    public String getCheckoutScrollTarget() { return checkoutScrollTarget; }
    public boolean isDeepLinkEnabled() { return deepLinkEnabled; }
    /** The shop checks out on its web page only, whatever the screen asks. */
    public boolean isWebCheckoutEnabled() { return webCheckoutEnabled; }
    public boolean isRecentlyViewedEnabled() { return recentlyViewedEnabled; }
    public boolean isFeedbackEnabled() { return feedbackEnabled; }
    public void K8(String v) { checkoutNote = v; }
    public void W9(CartWidget v) { cartWidget = v; }
    public void e9(RealmList<MenuItem> v) { footerMenu = v; }
    public void x5(String v) { searchProvider = v; }
    public void v1(RealmList<String> v) { instagramPhotos = v; }
    public void b5(String v) { footerConfig = v; }

    /**
     * The footer menu list as stored by e9, possibly null.
     */
    public RealmList<MenuItem> Y9() { return footerMenu; }
    /** Links of the shop's web pages open the app's own screens (product, collection, login, basket, blog). */
    public boolean nativeLinkHandlingEnabled;
    public boolean isNativeLinkHandlingEnabled() { return nativeLinkHandlingEnabled; }
    /** The app's id in the backend (the application config's id). */
    public String getAppId() { return a; }
    /**
     * May be null or empty; by the field comment, either means every visible category.
     */
    public RealmList<String> getCategoryIds() { return categoryIds; }

    /** Whether the chat (SHOPNEY_MESSAGE entries) is on. */
    public boolean isShopneyMessageEnabled() { return o != null && o; }
    /**
     * Same answer as isShopneyMessageEnabled, under another name.
     */
    public boolean H6() { return isShopneyMessageEnabled(); }

    /**
     * Falls back to 20 when x was never stored; for example, a null x gives pages of 20 and x = 50
     * gives 50.
     */
    public int getProductsPerPage() { return x != null ? x : 20; }
    /**
     * Same value as getProductsPerPage, including the default of 20.
     */
    public int getPageSize() { return getProductsPerPage(); }
    /**
     * Returns the wrapper as stored, so callers must handle null.
     */
    public Boolean getHideUnavailableProducts() { return hideUnavailableProducts; }
    /**
     * Returns field i, the name.
     */
    public String getStoreName() { return i; }
    /** Login is required when guest checkout (t) is off. */
    public boolean M3() { return t != null && !t; }
    /**
     * Returns field r, listed as logoUrl.
     */
    public String Oc() { return r; }
    public boolean useAlternateShareUrl() { return useAlternateShareUrl; }
    public HomePage getHomePage() { return homePage; }
    /**
     * Returns the language last stored through setValue.
     */
    public String savedLanguage() { return savedLanguage; }
    /**
     * Stores the language in savedLanguage.
     */
    public void setValue(String language) { savedLanguage = language; }
    /**
     * Stores the changed flag in languageChanged; null is kept as is.
     */
    public void setFlag(Boolean changed) { languageChanged = changed; }
    /**
     * Stores the text in stringValue; no other field changes.
     */
    public void setStringValue(String value) { stringValue = value; }
}
