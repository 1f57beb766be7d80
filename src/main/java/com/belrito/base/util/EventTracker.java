/*
 * Sends each analytics call to up to three trackers. The own tracker gets a GET request built from
 * pendingRequest with the event's parameters set, sent on a new thread. Firebase gets a Bundle
 * while Google Analytics is on, and AppsFlyer gets add-to-cart events while it is on. Most methods
 * go through track, which refills the one shared event object and passes it to sendEvent, so each
 * call overwrites the previous event's fields. The single instance is made lazily from the
 * application context, and while the belrito.tracker.url property is unset, send drops every
 * own-tracker request.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.model.AnalyticsEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.Product;
import app.data.ProductVariant;
import app.data.ShippingAddress;
import app.tracker.TrackParam;
import app.tracker.TrackRequest;
import app.tracker.variables.VisitVariables;
import io.realm.Realm;

/**
 * The trackers the app's analytics events go to: its own tracker (requests built on the pending base
 * request, sent to the server of the belrito.tracker.url setting), Firebase and Facebook. The one event
 * object is refilled by the callers for each event.
 */
public class EventTracker {
    private static EventTracker instance;

    /**
     * Shared by every track call; its values last only until the next call refills them.
     */
    public final AnalyticsEvent event = new AnalyticsEvent();
    /**
     * Holds the context from the constructor; logAddToCart passes it to AppsFlyer's logEvent.
     */
    public final Context b;
    /** The base of the next own-tracker requests (the visit's custom variables). */
    public TrackRequest pendingRequest = new TrackRequest();
    public final FirebaseAnalytics firebaseAnalytics = new FirebaseAnalytics();
    public final AppEventsLogger facebookLogger = new AppEventsLogger();
    /**
     * Read once, when the instance is made, so a later change of the setting is not seen here.
     */
    public final boolean facebookEnabled;
    public ScreenEvent screenEvent = new ScreenEvent();

    public enum Screen { MENU, PRODUCT_DETAIL }

    /** The screen shown last and the product it shows. */
    public static class ScreenEvent {
        public String screen, productName;

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * The constructor is private, so getInstance is the only way to create the tracker.
     */
    private EventTracker(Context context) {
        b = context;
        facebookEnabled = AppConfig.isFacebookEnabled();
    }

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            // Reads BelritoApplication.instance, so the application object must already exist
            // before the first call.
            instance = new EventTracker(BelritoApplication.instance.getApplicationContext());
        }
        return instance;
    }

    /** Whether the own tracker has a server. */
    public boolean h() {
        // The property is read again on every call, so setting it later turns sending on without a
        // restart.
        return System.getProperty("belrito.tracker.url") != null;
    }

    /** The event to the own tracker, on the pending base request. */
    public void sendEvent(AnalyticsEvent event) {
        // Maps the event's fields to tracker parameters: name becomes EVENT_ACTION, label becomes
        // EVENT_NAME and value becomes EVENT_VALUE. For example, track("ADD_TO_CART", category,
        // "home/42", "2") sends action ADD_TO_CART with name home/42 and value 2.
        send(new TrackRequest(pendingRequest).set(TrackParam.EVENT_CATEGORY, event.category)
                .set(TrackParam.EVENT_ACTION, event.name).set(TrackParam.EVENT_NAME, event.label)
                .set(TrackParam.EVENT_VALUE, event.value));
    }

    /** The event to Firebase, when Google Analytics is on. */
    public void o(AnalyticsEvent event) {
        // Events without a name are skipped. The name is sent in lower case, so ADD_TO_CART
        // becomes add_to_cart, with category, label and value as string parameters.
        if (AppConfig.isGoogleAnalyticsEnabled() && event.name != null) {
            Bundle params = new Bundle();
            params.putString("category", event.category);
            params.putString("label", event.label);
            params.putString("value", event.value);
            firebaseAnalytics.a.zzy(event.name.toLowerCase(), params);
        }
    }

    /** A screen view: to the own tracker and, when Google Analytics is on, to Firebase. */
    public void trackScreen(Activity activity, String name) {
        // A fresh ScreenEvent replaces the old one, so a product name set for the previous screen
        // does not carry over.
        screenEvent = new ScreenEvent();
        screenEvent.screen = name;
        send(new TrackRequest(pendingRequest).set(TrackParam.ACTION_NAME, name));
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            Bundle params = new Bundle();
            params.putString("screen_name", name);
            // screen_class is the activity's simple class name, for example Theme5MainActivity.
            params.putString("screen_class", activity.getClass().getSimpleName());
            firebaseAnalytics.a.zzy("screen_view", params);
        }
    }

    /** What the current screen shows, as an own-tracker content impression. */
    public void updateScreenEvent(ScreenEvent screenEvent) {
        // Keeps the caller's object itself, so later setProductName calls on it change what the
        // tracker holds.
        this.screenEvent = screenEvent;
        send(new TrackRequest(pendingRequest).set(TrackParam.CONTENT_PIECE, screenEvent.screen)
                .set(TrackParam.CONTENT_NAME, screenEvent.productName));
    }

    /** An action on a product (share ...), by the product's number. */
    /** An action on an order, by the order's number. */
    public void logOrderEvent(String orderId, String action) {
        // The order number becomes the event's label, and the value stays null.
        track(action, AnalyticsEvent.Category.ORDER, orderId, null);
    }

    /**
     * Works like logOrderEvent but under the product category, with the product id as the label.
     */
    public void trackProductAction(String productId, String action) {
        track(action, AnalyticsEvent.Category.PRODUCT, productId, null);
    }

    /** A product opened from a list, under the list's title. */
    public void trackProductClick(String listTitle, Product product) {
        // The list title is the label and the id from AppUtils.getNumericId is the value, so
        // product must not be null.
        track("PRODUCT_CLICK", AnalyticsEvent.Category.PRODUCT, listTitle, AppUtils.getNumericId(product.getId()));
    }

    /** An event of the customer, sent under the customer's id. */
    public void trackCustomerEvent(String customerId, String eventName) {
        // Does not use the shared event object: it sets USER_ID and uses the event name as the
        // action, with no label or value.
        send(new TrackRequest(pendingRequest).set(TrackParam.USER_ID, customerId)
                .set(TrackParam.EVENT_CATEGORY, AnalyticsEvent.Category.APPLICATION.toString())
                .set(TrackParam.EVENT_ACTION, eventName));
    }

    /** A quantity of the variant was added to the cart from the source screen. */
    public void logAddToCart(app.data.Collection3 variant, int quantity, String source) {
        // The same converted variant id goes to every tracker. The own tracker's label joins
        // source and id, so source home and id 42 give home/42, and the quantity is the value.
        String variantId = AppUtils.getNumericId(variant.id);
        track("ADD_TO_CART", AnalyticsEvent.Category.PRODUCT, source + "/" + variantId, String.valueOf(quantity));
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            // The single item bundle is used as the event's own parameters, with source added to
            // it; its name is null and its price is 0.
            Bundle params = createItemsBundle(variantId, null, quantity, 0);
            params.putString("source", source);
            firebaseAnalytics.a.zzy("add_to_cart", params);
        }
        if (AppConfig.isAppsflyerEnabled()) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("af_content_id", variantId);
            values.put("af_quantity", quantity);
            AppsFlyerLib.getInstance().logEvent(b, "af_add_to_cart", values);
        }
    }

    /** A quantity of the variant was taken out of the cart. */
    public void logRemoveFromCart(String productId, String variantId, int quantity) {
        // Both ids are used exactly as given, without getNumericId. The label joins the product
        // and variant ids, and Firebase gets only the variant id.
        track("REMOVE_FROM_CART", AnalyticsEvent.Category.PRODUCT, productId + "/" + variantId, String.valueOf(quantity));
        if (AppConfig.isGoogleAnalyticsEnabled()) {
            firebaseAnalytics.a.zzy("remove_from_cart", createItemsBundle(variantId, null, quantity, 0));
        }
    }

    /** The kind of checkout the shopper started ("Native" or "Web_Checkout"). */
    public void trackCheckoutType(String checkoutType) {
        track("CHECKOUT_TYPE", AnalyticsEvent.Category.CHECKOUT, checkoutType, null);
    }

    /** One item of a Firebase e-commerce event. */
    public Bundle createFirebaseItem(String id, String name, String variantTitle, double price) {
        Bundle item = new Bundle();
        item.putString("item_id", id);
        item.putString("item_name", name);
        item.putString("item_variant", variantTitle);
        item.putDouble("price", price);
        return item;
    }

    /** A created checkout: its number, line count, total and currency. */
    public void trackCheckout(String checkoutId, int itemCount, String totalPrice, String currency) {
        // The label joins id, line count and currency, so checkout c1 with 3 lines in EUR gives
        // c1/3/EUR; the total is the value.
        track("CHECKOUT_CREATED", AnalyticsEvent.Category.CHECKOUT, checkoutId + "/" + itemCount + "/" + currency, totalPrice);
    }

    /** The stored customer's id, email and name as the visit's custom variables. */
    public void addCustomVariables(VisitVariables variables) {
        // When no shipping address is stored, the variables are left untouched. Slots 1 to 3 get
        // the id, the email, and the first and last names joined by a space.
        ShippingAddress customer = RealmStore.findFirstShippingAddress(Realm.b0());
        if (customer != null) {
            variables.put(1, "customerId", AppUtils.getNumericId(customer.getCustomerId()));
            variables.put(2, "email", customer.getEmail());
            variables.put(3, "name", customer.getFirstName() + " " + customer.getLastName());
        }
    }

    /** One item of a Firebase item list. */
    public Bundle createItemsBundle(String id, String title, int quantity, double price) {
        Bundle item = new Bundle();
        item.putString("item_id", id);
        item.putString("item_name", title);
        item.putInt("quantity", quantity);
        item.putDouble("price", price);
        return item;
    }

    /** Refills the event and sends it to the own tracker. */
    public void track(String name, AnalyticsEvent.Category category, String label, String value) {
        // The fields set here are all replaced on every call, and platform is always ANDROID;
        // category is the enum's toString.
        event.a();
        event.name = name;
        event.category = category.toString();
        event.platform = "ANDROID";
        event.label = label;
        event.value = value;
        sendEvent(event);
    }

    private void send(TrackRequest request) {
        // Returning early means no address is built and no thread is started when no server is
        // set.
        if (!h()) {
            return;
        }
        // The request's query is added after a question mark to the property's value.
        String url = System.getProperty("belrito.tracker.url") + "?" + request.toQuery();
        // The request runs on its own thread, so a caller on the main thread, where Android
        // forbids network calls, never waits for it.
        new Thread(() -> {
            // Any failure of the address or the network is caught and dropped, so each request is
            // tried once and the caller never learns of errors.
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Reading the response code is what sends the request and waits for the answer;
                // the body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }).start();
    }
}
