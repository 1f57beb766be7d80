/*
 * Several values are cached lazily, with null meaning "read again": the basket (parsed from
 * preference JSON), the shop config (from Realm) and the graph client. Basket writes go through
 * saveBasket, which updates the cache and the preferences together, while refreshBasket and
 * clearUserCache only drop the cache. Every discount check reads the current checkout's
 * discountApplications edges. The static instance, preferences and API client exist only after
 * onCreate has run.
 */
package com.belrito;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.callbacks.RealmStore;
import app.data.CachedItem;
import app.data.ChatItem;
import app.data.CountdownTimer;
import app.data.Currency;
import app.data.Product;
import app.data.ShippingCountryHolder;
import app.data.ShopMeta;
import app.data.AppConfig;
import events.BasketUpdatedEvent;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import io.swagger.client.ApiClient;
import io.swagger.client.model.CategoryDto;

/**
 * The application object. Its one instance holds what the screens share while the app runs: the
 * backend session, the login state, the basket, the chosen currency, the current checkout, the
 * clients of the shop's and the app's APIs, and the preferences.
 */
public class BelritoApplication extends Application {
    /**
     * Set in onCreate, so static access that comes earlier sees null.
     */
    public static BelritoApplication instance;
    /** The Places autocomplete session; renewed after a failed place lookup. */
    public com.google.android.libraries.places.api.model.AutocompleteSessionToken autocompleteSessionToken;

    public SharedPreferences preferences;
    public ApiClient apiClient;
    /** Session token of the app's backend, set by the authenticate call. */
    public String authToken;
    public String shopDomain;
    /** Push notification that opened the app. */
    public String x;
    /** Storefront ids of the products to load at start: favourites and the deep-linked product. */
    public final ArrayList<String> f0 = new ArrayList<>();
    /** Ids of basket and deep-linked products that are not favourites. */
    public ArrayList<String> k;
    /** Position of each favourite, keyed by its storefront id. */
    public LinkedHashMap<String, Integer> favoriteSequences;
    /** LoyaltyLion token and secret. */
    public String V, W;
    /** The shop has several stores to choose from. */
    public boolean G;
    /** How many showcases the first pass stores before the rest load. */
    public int t = 3;
    public Object s;
    public boolean loggedIn, isGuest, needsReload;
    /** The stored categories are synced for the search screen. */
    public boolean categoriesLoaded;
    public b_2.l1_2 checkout;
    /** The address chosen for the checkout's shipping. */
    public b_2.g6_2 shippingAddress;
    /** The store's info text from the initial data. */
    public String storeInfo;
    public List<String> languages;
    public List<CategoryDto> categories = new ArrayList<>();
    public ShopMeta shopInfo;
    public final ArrayList<Product> recentlyViewedProducts = new ArrayList<>();
    /** Cached graph client, dropped (N = null) when the stored shop config changes. */
    public GraphClient N;
    /** Payment options cache, dropped when new ones are stored. */
    public Object U;
    /** Discount code of each showcase discount key; the first one stored for a key stays. */
    public HashMap<String, String> X;
    /** Countdown timers of the category showcases. */
    public ArrayList<CountdownTimer> a0;
    public List<ChatItem> chats;
    public ArrayList<CachedItem> cachedItems = new ArrayList<>();
    public List<?> reviewSortOptions;
    /** The currencies the shopper can pick from, once loaded. */
    public List<Currency> currencyList;
    public Object userSession, userProfile;
    /** The preview app's config of the shop being previewed (PreviewAuthResponseDto.previewConfig). */
    public String previewConfig;
    private LinkedHashMap<String, Integer> basketItems;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must be set before any basket, theme or login method runs, because those methods read it
        // without a null check.
        preferences = getSharedPreferences("belrito", Context.MODE_PRIVATE);
        apiClient = new ApiClient();
        // The SA analytics SDK, its collector at the backend's address setting.
        app.analytics.EventTracker.configure(this, getPackageName(), System.getProperty("belrito.api.url"));
    }

    /** 1 when the checkout picks from the saved addresses; the customer's default address, once read. */
    public int checkoutMode;
    /** 1 once the checkout's shipping (not pick-up) form was chosen. */
    public int shippingMode;
    public b_2.g6_2 defaultAddress;

    public GraphClient getShopifyClient() {
        return getGraphClient();
    }

    public GraphClient getGraphClient() {
        // Built once and reused; setting N to null makes the next call rebuild it from the current
        // shop config. Without a stored config it uses shopDomain and a null token.
        if (N == null) {
            ShopMeta shop = getShopInfo();
            N = new GraphClient(shop != null ? shop.getDomain() : shopDomain,
                    shop != null ? shop.getStorefrontAccessToken() : null);
        }
        return N;
    }

    public ArrayList<Product> getRecentlyViewedProducts() {
        return recentlyViewedProducts;
    }

    public LinkedHashMap<String, Integer> getFavoriteSequences() {
        // When unset, a fresh empty map is returned, so anything added to it is not kept.
        return favoriteSequences != null ? favoriteSequences : new LinkedHashMap<>();
    }

    public String getThemeName() {
        return preferences.getString("themeName", null);
    }

    public void setThemeName(String themeName) {
        preferences.edit().putString("themeName", themeName).apply();
    }

    /** Empties the basket (a reorder fills it again). */
    public void clearBasket() {
        // The empty basket is saved, not only dropped from memory, so the preference then holds
        // the JSON {}.
        saveBasket(new LinkedHashMap<>());
    }

    /** The session's checkout id, null before the basket has a checkout. */
    public String getSessionData() {
        return checkout == null || checkout.getId() == null ? null : checkout.getId().toString();
    }

    /** Adds the quantity to the basket line of the variant and stores the basket. */
    public void addToBasket(String variantId, int quantity) {
        LinkedHashMap<String, Integer> items = getBasketItems();
        Integer current = items.get(variantId);
        // For example, variant v1 at 2 plus 3 gives 5; a negative quantity lowers the line, and a
        // line that reaches 0 stays in the map.
        items.put(variantId, (current != null ? current : 0) + quantity);
        // Every single add rewrites the whole basket, so the map version writes once per line.
        saveBasket(items);
    }

    /** Adds each line (variant id -> quantity) to the basket; none given adds nothing. */
    public void addToBasket(java.util.Map<String, Integer> lines) {
        if (lines != null) {
            for (java.util.Map.Entry<String, Integer> line : lines.entrySet()) {
                // A null quantity throws NullPointerException when it is unboxed into the int
                // parameter.
                addToBasket(line.getKey(), line.getValue());
            }
        }
    }

    /** Reads the stored basket again and tells the screens. */
    public void refreshBasket() {
        // With the cache dropped, any listener that reads the basket gets the version parsed fresh
        // from the preferences.
        basketItems = null;
        EventBus.getDefault().post(new BasketUpdatedEvent());
    }

    /** Forgets the user's favourites and basket held in memory, as at a logout. */
    public void clearUserCache() {
        // Only memory is cleared; the basket stored in the preferences is read back on the next
        // getBasketItems.
        favoriteSequences = null;
        basketItems = null;
        f0.clear();
        k = null;
    }

    /** The stored shop config, read once. */
    public ShopMeta getShopInfo() {
        if (shopInfo == null) {
            // A null result leaves shopInfo null, so the next call reads the store again.
            shopInfo = RealmStore.getShopConfig(Realm.getDefaultInstance());
        }
        return shopInfo;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
        // Keeps the field and the loggedIn preference in step; a null Boolean throws
        // NullPointerException when it is unboxed.
        preferences.edit().putBoolean("loggedIn", loggedIn).apply();
    }

    /** Variant id -> quantity of the basket, read from the preferences once. */
    public LinkedHashMap<String, Integer> getBasketItems() {
        if (basketItems == null) {
            // A missing preference parses {} into an empty map; the TypeToken makes Gson build a
            // LinkedHashMap, so the order of lines is kept.
            basketItems = new Gson().fromJson(preferences.getString("basketItems", "{}"),
                    new TypeToken<LinkedHashMap<String, Integer>>() {}.getType());
        }
        return basketItems;
    }

    /** The basket as stored in the preferences, read again. */
    public LinkedHashMap<String, Integer> loadBasketItems() {
        basketItems = null;
        return getBasketItems();
    }

    public void setBasketItems(LinkedHashMap<String, Integer> items) {
        // Sets only the cache; nothing is stored, and the next refreshBasket or loadBasketItems
        // discards it.
        basketItems = items;
    }

    /** The chats by their id. */
    public Map<String, ChatItem> chats() {
        // When two chats share an id, the later one wins but keeps the first one's position.
        Map<String, ChatItem> byId = new LinkedHashMap<>();
        if (chats != null) {
            for (ChatItem chat : chats) {
                byId.put(chat.id, chat);
            }
        }
        return byId;
    }

    public void saveBasket(LinkedHashMap<String, Integer> items) {
        basketItems = items;
        // The cache and the preference change together; apply writes to disk later.
        preferences.edit().putString("basketItems", new Gson().toJson(items)).apply();
    }

    /** The id of the checkout kept for this session, none before one is made. */
    public Set<String> getStoredIds() {
        if (checkout == null || checkout.getId() == null) {
            // Returns null rather than an empty set when there is no checkout, so callers must
            // check for null.
            return null;
        }
        Set<String> ids = new LinkedHashSet<>();
        ids.add(checkout.getId().toString());
        return ids;
    }

    public void setCheckout(b_2.l1_2 checkout) {
        this.checkout = checkout;
    }

    /** The address chosen for the checkout's shipping. */
    public b_2.g6_2 selectedAddress;
    /** The countries the shop ships to, as ISO codes joined by commas ("US,CA"). */
    public String shipsToCountries;

    /** The current checkout's discount applications (code, title, target type, value). */
    List<p9.a_2> discountApplications() {
        ArrayList<p9.a_2> nodes = new ArrayList<>();
        // With no checkout or no edges the list is empty, so every discount check below answers
        // false.
        p9.a_2 connection = checkout == null ? null : (p9.a_2) checkout.get("discountApplications");
        if (connection != null && connection.get("edges") != null) {
            for (Object edge : (List) connection.get("edges")) {
                nodes.add((p9.a_2) ((p9.a_2) edge).get("node"));
            }
        }
        return nodes;
    }

    /** A discount code is applied to the current checkout. */
    public boolean hasDiscountCode() {
        for (p9.a_2 discount : discountApplications()) {
            if (discount.get("code") != null) {
                return true;
            }
        }
        return false;
    }

    /** An automatic discount (one with a title and no code) applies to the current checkout. */
    public boolean hasAutomaticDiscount() {
        for (p9.a_2 discount : discountApplications()) {
            if (discount.get("code") == null && discount.get("title") != null) {
                return true;
            }
        }
        return false;
    }

    /** A discount takes the whole shipping line off: 100 percent on the shipping line. */
    public boolean isFreeShipping() {
        for (p9.a_2 discount : discountApplications()) {
            p9.a_2 value = (p9.a_2) discount.get("value");
            // For example, a SHIPPING_LINE discount of percentage 100 gives true and one of 50
            // gives false; a value with no percentage never counts.
            if ("SHIPPING_LINE".equals(discount.get("targetType")) && value != null && value.get("percentage") != null
                    && ((Number) value.get("percentage")).doubleValue() >= 100) {
                return true;
            }
        }
        return false;
    }

    /** Gift cards pay part of the current checkout. */
    public boolean hasExtraDiscount() {
        // Only a strictly positive amount counts.
        return com.belrito.base.util.AppUtils.getExtraDiscount() > 0;
    }

    /** Drops the checkout, so the next basket step creates a new one. */
    public void resetSession() {
        // Only the checkout is dropped; the discount codes and the shipping address stay.
        checkout = null;
    }

    /** The chosen currency among the enabled ones, else the shop's own. */
    public Currency getCurrency() {
        String code = AppConfig.getCurrencyCode();
        List<Currency> enabled = AppConfig.getEnabledCurrencies();
        if (enabled != null) {
            for (Currency currency : enabled) {
                // When nothing matches, the method falls back to a bare Currency that has only its
                // code set; for example EUR with no enabled list.
                if (currency.getCode().equals(code)) {
                    return currency;
                }
            }
        }
        Currency currency = new Currency();
        currency.code = code;
        return currency;
    }

    /** A country the shop sells to: its code and its name in the app's language. */
    public static class Region {
        public String code, name;
    }

    /** The country prices are shown for: the one chosen on the shipping form, else the device's. */
    public Region getCurrentRegion() {
        Region region = new Region();
        // For example, a chosen DE gives the name Germany when the default locale is English,
        // since getDisplayCountry uses the default locale.
        region.code = ShippingCountryHolder.countryCode != null ? ShippingCountryHolder.countryCode : Locale.getDefault().getCountry();
        region.name = new Locale("", region.code).getDisplayCountry();
        return region;
    }

    /** The store the shopper buys from: checkouts are created for its country. */
    public static class StoreConfig {
        public String countryCode;
    }

    /** The store config of the current region. */
    public StoreConfig storeConfig() {
        StoreConfig config = new StoreConfig();
        // A new object is built on every call, so it follows any later change to the shipping
        // country.
        config.countryCode = getCurrentRegion().code;
        return config;
    }

    /** The app's version name, as the force-update list names versions. */
    public String e() {
        try {
            // Answers null when the package cannot be found.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The screen width in pixels: the largest size images are asked for. */
    public Integer getDataStore() {
        // Read on every call, so it follows changes of orientation.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** The app's version code, sent with the app-open event. */
    public int J() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The tab chosen on the address screen (0 the first, 1 the second) and the delivery section (0 shipping, else pick-up). */
    public int selectedAddressTab, selectedDeliveryTab;

    /** The discount codes applied to the basket's checkout. */
    public final Set<String> discountCodes = new LinkedHashSet<>();
    /** The discount code typed last on the basket screen. */
    public String discountCode;

    public void setDiscountCode(String code) {
        discountCode = code;
    }

    /** Forgets the code (and the typed one, when it is that code). */
    public void removeDiscountCode(String code, String typed) {
        // The code always leaves the set; the typed code is cleared only when it equals the typed
        // value passed in.
        discountCodes.remove(code);
        if (typed != null && typed.equals(discountCode)) {
            discountCode = null;
        }
    }

    /** The shop has finished computing the current checkout (its ready flag). */
    public boolean isCheckoutReady() {
        // Only an explicit TRUE counts; a missing or null ready flag means not ready.
        return checkout != null && Boolean.TRUE.equals(checkout.get("ready"));
    }

    public boolean isDiscountListEmpty() {
        return discountCodes.isEmpty();
    }

    public Set<String> getDiscountCodes() {
        // The live set is returned, so a caller's changes alter the application's own set.
        return discountCodes;
    }

    public boolean isBasketEmpty() {
        // Reads the basket from the preferences when it is not cached.
        return getBasketItems().isEmpty();
    }
}
