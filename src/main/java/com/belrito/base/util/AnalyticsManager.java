/*
 * Turns app actions into analytics calls. Each method first sends the event through
 * EventTracker.track with a name, a category, a label and a value. When Google Analytics is on, it
 * adds a Firebase event with its own parameter Bundle. Favourites also go to AppsFlyer when
 * AppsFlyer is on. One eagerly made instance is reached through getInstance and holds the last
 * finished order. Config flags are read on every call, so a switch takes effect with the next
 * event.
 */
package com.belrito.base.util;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.model.AnalyticsEvent;

import java.util.HashMap;

import app.data.AppConfig;
import app.data.MenuItem;
import app.data.Page;
import app.data.Product;

/** The app's analytics events, each computed here and handed to the trackers that are on. */
public class AnalyticsManager {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /** The order of the last finished checkout (null when it could not be loaded), for the purchase events. */
    public com.shopify.buy3.b_2.b8_2 order;

    public void setOrder(com.shopify.buy3.b_2.b8_2 order) {
        this.order = order;
    }

    /** A push notification opened the app; the target is a product, category or the notification text. */
    public void l(String target, String type) {
        EventTracker tracker = EventTracker.getInstance();
        // The notification type is the tracker label and the target its value. Firebase gets the
        // same two under content_type and item_id.
        tracker.track("PUSH_OPEN", AnalyticsEvent.Category.APPLICATION, type, target);
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("content_type", type);
            params.putString("item_id", target);
            tracker.firebaseAnalytics.a.zzy("notification_open", params);
        }
    }

    /** The product's favourite state was toggled. */
    public void trackFavourite(Product product) {
        EventTracker tracker = EventTracker.getInstance();
        String id = AppUtils.getNumericId(product.getId());
        tracker.track("FAVOURITE", AnalyticsEvent.Category.PRODUCT, product.getTitle(), id);
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("item_id", id);
            params.putString("item_name", product.getTitle());
            tracker.firebaseAnalytics.a.zzy("add_to_wishlist", params);
        }
        // AppsFlyer gets only the content id, not the title.
        if (AppConfig.isAppsflyerEnabled()) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("af_content_id", id);
            AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.getApplicationContext(), "af_add_to_wishlist", values);
        }
    }

    /** A menu entry was opened. */
    public void logMenuOpen(MenuItem menuItem) {
        EventTracker tracker = EventTracker.getInstance();
        // The entry's title is the label and its type the value; Firebase gets the same two under
        // item_id and content_type.
        tracker.track("MENU_OPEN", AnalyticsEvent.Category.APPLICATION, menuItem.getTitle(), menuItem.getType());
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("content_type", menuItem.getType());
            params.putString("item_id", menuItem.getTitle());
            tracker.firebaseAnalytics.a.zzy("select_content", params);
        }
    }

    /** A content page was shown. */
    public void trackPageView(Page page) {
        // Page views go to the tracker only; there is no Firebase branch.
        EventTracker.getInstance().track("PAGE_VIEW", AnalyticsEvent.Category.APPLICATION, page.title(), page.id);
    }

    /** A named checkout event (the address edit ...) with its parameters, when there are any. */
    public void logEvent(String name, Bundle params) {
        // The tracker name is the upper-cased name and the label the name as given, e.g.
        // edit_address is tracked as EDIT_ADDRESS; name must not be null.
        EventTracker.getInstance().track(name.toUpperCase(), AnalyticsEvent.Category.CHECKOUT, name, null);
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            // A null params becomes an empty Bundle, so Firebase always gets a Bundle, under the
            // name as given.
            EventTracker.getInstance().firebaseAnalytics.a.zzy(name, params != null ? params : new Bundle());
        }
    }

    /** The customer (numeric id) saved a new address. */
    public void logAddressCreated(String customerId) {
        // Address events carry "address" as label and the customer id as value, and go to the
        // tracker only.
        EventTracker.getInstance().track("ADDRESS_CREATE", AnalyticsEvent.Category.CHECKOUT, "address", customerId);
    }

    /** The customer (numeric id) changed an address. */
    public void logAddressUpdated(String customerId) {
        EventTracker.getInstance().track("ADDRESS_UPDATE", AnalyticsEvent.Category.CHECKOUT, "address", customerId);
    }

    /** The address's country and city, for the shipping reports. */
    public void logAddress(com.shopify.buy3.b_2.g6_2 address) {
        // The same two address values are the tracker's label and value and Firebase's
        // shipping_country and shipping_city.
        EventTracker.getInstance().track("SHIPPING_ADDRESS", AnalyticsEvent.Category.CHECKOUT, address.s(), address.p());
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("shipping_country", address.s());
            params.putString("shipping_city", address.p());
            EventTracker.getInstance().firebaseAnalytics.a.zzy("add_shipping_info", params);
        }
    }

    /** A search was run: the label is the query, the value the number of products found. */
    public void logSearch(String query, int count) {
        EventTracker tracker = EventTracker.getInstance();
        // The count is sent as text, e.g. 12 products found gives the value "12"; Firebase gets
        // only the search term, not the count.
        tracker.track("SEARCH", AnalyticsEvent.Category.PRODUCT, query, String.valueOf(count));
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("search_term", query);
            tracker.firebaseAnalytics.a.zzy("search", params);
        }
    }

    /** A message was sent to the shop from the message screen; the label is where it was opened, the value the product asked about. */
    public void logMessageSent(String source, Product product) {
        // With no product the value is null; otherwise it is the product's numeric id.
        EventTracker.getInstance().track("MESSAGE_SENT", AnalyticsEvent.Category.APPLICATION, source,
                product == null ? null : AppUtils.getNumericId(product.getId()));
    }
}
