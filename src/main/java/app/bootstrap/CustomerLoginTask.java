/*
 * Finishes one of two asynchronous flows, picked by mode and run as a Runnable. Mode 0 completes a
 * customer login: after a successful access-token response it clears WebView cookies, saves the
 * token and expiry, marks the app as logged in, stores the customer's details and sends login
 * events to each analytics service AppConfig enables, then hands the token, customer and expiry to
 * a ResultCallback2. Mode 1 completes a page of collection products, merging earlier products with
 * newly mapped ones and passing them on through RealmStore.fetchCategoriesAsync, or telling the
 * ProductsLoadListener at once when the page is empty.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import app.callbacks.LineItemMapper;
import app.callbacks.ProductsLoadListener;
import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.ProductSortOption;
import app.data.Product;
import app.data.ShippingAddress;
import app.graph.GlobalId;
import app.klaviyo.CustomerProperties;
import app.klaviyo.KlaviyoTracker;
import app.klaviyo.LoginEventProperties;
import app.result.ShopifyResponse;
import app.sa.SaTracker;
import app.tracker.TrackParam;
import app.tracker.TrackRequest;
import app.tracker.variables.VisitVariables;
import io.realm.n0_2;
import io.realm.x0_2;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;
import org.json.JSONObject;

public final class CustomerLoginTask implements Runnable {
    /**
     * The Object fields are slots shared by both modes: the constructor that ran fixes their
     * runtime types and run() casts them back, so tracker is the Shopify client in mode 0 but an
     * Activity in mode 1.
     */
    public final Object first;
    public final Object second;
    public final Object tracker;
    public final Object callback;
    public final Object extra;
    public final String token;
    public final Object date;
    /**
     * Set only by the constructors, 0 for login and 1 for products; run() treats every value other
     * than 0 as the product path.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CustomerLoginTask customerLoginTask = this;
                String accessToken = customerLoginTask.token;
                com.shopify.buy3.b_2.ba_2 shopifyClient = (com.shopify.buy3.b_2.ba_2) customerLoginTask.tracker;
                ResultCallback2 loginResultCallback = (ResultCallback2) customerLoginTask.callback;
                ShopifyResponse shopifyResponse = (ShopifyResponse) customerLoginTask.first;
                ShopifyResponse shopifyResponse2 = (ShopifyResponse) customerLoginTask.second;
                com.shopify.buy3.b_2.q3_2[] customerHolder = (com.shopify.buy3.b_2.q3_2[]) customerLoginTask.extra;
                DateTime dateTime = (DateTime) customerLoginTask.date;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    // The error check reads second, which must be a ShopifySuccess here or this
                    // cast throws, while the error passed on comes from first.
                    if (((ShopifyResponse.ShopifySuccess) shopifyResponse2).response.hasErrors) {
                        ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getCustomerAccessTokenCreate", null);
                        loginResultCallback.onResult(false, ((ShopifyResponse.ShopifySuccess) shopifyResponse).response.errors.get(0));
                    } else {
                        com.shopify.buy3.b_2.aa_2 shopResponse = (com.shopify.buy3.b_2.aa_2) ((ShopifyResponse.ShopifySuccess) shopifyResponse).response.data;
                        if (shopResponse != null) {
                            // Removes every WebView cookie, without waiting for completion since
                            // no callback is given, before the new session is stored.
                            CookieManager.getInstance().removeAllCookies(null);
                            // The caller's array receives the customer, so extra must have length
                            // at least one.
                            customerHolder[0] = shopResponse.o();
                            com.shopify.buy3.b_2.q3_2 customer = shopResponse.o();
                            // The token is kept twice: with its expiry in the Realm settings
                            // record, and alone under the "shopifyToken" preference key.
                            RealmStore.upsertSettingsRecord(n0_2.b0(), accessToken, dateTime.toDate());
                            BelritoApplication.instance.preferences.edit().putString("shopifyToken", accessToken).apply();
                            Objects.requireNonNull(BelritoApplication.instance);
                            BelritoApplication.instance.setLoggedIn(Boolean.TRUE);
                            if (customer != null) {
                                // Names read through o() and p() are saved as empty strings when
                                // null, and the id passed is the raw value of getId().
                                AppUtils.saveCustomerInfo(customer.getId().value, customer.o() != null ? customer.o() : "", customer.p() != null ? customer.p() : "", customer.n().isEmpty() ? "" : customer.n(), customer.q());
                            }
                            Objects.requireNonNull(AnalyticsManager.getInstance());
                            EventTracker trackingManager = EventTracker.getInstance();
                            Objects.requireNonNull(trackingManager);
                            EventTracker variablesManager = EventTracker.getInstance();
                            Objects.requireNonNull(variablesManager);
                            // Custom visit variables are collected into a TrackRequest under the
                            // visit-scope parameter and stored as the tracker's pendingRequest.
                            VisitVariables visitVariables = new VisitVariables();
                            variablesManager.addCustomVariables(visitVariables);
                            TrackRequest trackRequest = new TrackRequest();
                            trackRequest.set(TrackParam.VISIT_SCOPE_CUSTOM_VARIABLES, visitVariables.toString());
                            variablesManager.pendingRequest = trackRequest;
                            // The tracker's shared event object is reused: name, category and
                            // platform are overwritten and value cleared before it is sent as the
                            // login event.
                            AnalyticsEvent event = trackingManager.event;
                            Objects.requireNonNull(event);
                            event.name = AnalyticsEvent.EventName.LOGIN.toString();
                            event.category = AnalyticsEvent.Category.APPLICATION.toString();
                            event.platform = "ANDROID";
                            event.value = null;
                            trackingManager.sendEvent(event);
                            EventTracker firebaseManager = EventTracker.getInstance();
                            Objects.requireNonNull(firebaseManager);
                            if (AppConfig.isGoogleAnalyticsEnabled()) {
                                Bundle params = new Bundle();
                                params.putString("method", "ANDROID");
                                // Firebase gets a "login" event whose method parameter is
                                // "ANDROID".
                                firebaseManager.firebaseAnalytics.a.zzy("login", params);
                            }
                            if (AppConfig.isKlaviyoEnabled()) {
                                JSONObject body;
                                try {
                                    // If building the tracking body throws, body is left null and
                                    // the track request is still sent.
                                    body = KlaviyoTracker.createEvent("Log Into Account");
                                    body.put("properties", KlaviyoTracker.toJson(new LoginEventProperties()));
                                    body.put("customer_properties", KlaviyoTracker.toJson(new CustomerProperties()));
                                }
                                catch (Exception e) {
                                    body = null;
                                }
                                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(body));
                                JSONObject body1 = new JSONObject();
                                // Exceptions while filling the identify body are ignored, so
                                // whatever fields were set before the failure are still encoded
                                // and sent.
                                try {
                                    body1.put("token", "KLAVIYO_PUBLIC_KEY");
                                    body1.put("properties", KlaviyoTracker.toJson(new CustomerProperties()));
                                }
                                catch (Exception exception) {
                                }
                                String identifyUrl = "https://a.klaviyo.com/api/identify?data=" + KlaviyoTracker.encode(body1);
                                KlaviyoTracker.sendRequest(identifyUrl);
                            }
                            if (AppConfig.isSaEnabled()) {
                                Objects.requireNonNull(EventTracker.getInstance());
                                if (AppConfig.isSaEnabled()) {
                                    ShippingAddress address = RealmStore.findFirstShippingAddress(n0_2.b0());
                                    // The SA user id and customer event are sent only when a
                                    // stored shipping address has a non-empty customer id,
                                    // converted to its numeric form.
                                    if (address != null && !TextUtils.isEmpty(address.getCustomerId())) {
                                        SaTracker.setUserId(String.valueOf(AppUtils.getNumericId(new GlobalId(address.getCustomerId()))));
                                        EventTracker.getInstance().trackCustomerEvent(String.valueOf(AppUtils.getNumericId(new GlobalId(address.getCustomerId()))), AnalyticsEvent.EventName.LOGIN.toString());
                                    }
                                }
                            }
                            Objects.requireNonNull(EventTracker.getInstance());
                            if (AppConfig.isAppsflyerEnabled()) {
                                AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.getApplicationContext(), "af_login", null);
                            }
                            // Success passes the token, the customer (null when shopResponse.o()
                            // returned null), and the expiry as a Date.
                            loginResultCallback.onResult(true, accessToken, customer, dateTime.toDate());
                        }
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyClient, shopifyResponse, "Shopify", "getCustomerAccessTokenCreate", null);
                    // A failed request passes the ShopifyFailure's error object itself, not its
                    // message.
                    loginResultCallback.onResult(false, ((ShopifyResponse.ShopifyFailure) shopifyResponse).error);
                }
                return;
            }
            default: {
                // Mode 1 restores the typed values from the shared slots; token holds the key and
                // date a list, both handed on unchanged.
                x0_2 existingProducts = (x0_2) this.first;
                com.shopify.buy3.b_2.u2_2 collection = (com.shopify.buy3.b_2.u2_2) this.second;
                Activity activity = (Activity) this.tracker;
                String key = this.token;
                ProductsLoadListener productsLoadListener = (ProductsLoadListener) this.callback;
                ProductSortOption productSortOption = (ProductSortOption) this.extra;
                ArrayList arrayList = (ArrayList) this.date;
                // A new list collects the earlier products, so existingProducts itself is not
                // modified; a null existingProducts just leaves it empty.
                x0_2 products = new x0_2<>();
                if (existingProducts != null) {
                    products.addAll(existingProducts);
                }
                if (collection.n().n().size() > 0) {
                    x0_2<Product> mappedProducts = LineItemMapper.toProducts(collection.n().n());
                    n0_2.b0();
                    // The merged list and all page context go to ProductReviewsResultRelay, which
                    // receives the categories result for the mapped products.
                    RealmStore.fetchCategoriesAsync(mappedProducts, new ProductReviewsResultRelay(products, collection, activity, key, productsLoadListener, productSortOption, arrayList));
                } else {
                    // An empty page reports an empty list with zero counts, passing
                    // collection.n().p().n() and collection.n().o() through unchanged.
                    productsLoadListener.onProductsLoaded(new x0_2<>(), null, 0, collection.n().p().n(), collection.n().o(), 0);
                }
                return;
            }
        }
    }

    /**
     * Product-page constructor: parameters map in order onto the shared slots despite their names,
     * and mode is fixed at 1.
     */
    public CustomerLoginTask(x0_2 first, com.shopify.buy3.b_2.u2_2 second, Activity tracker, String token, ProductsLoadListener callback, ProductSortOption extra, ArrayList date) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.tracker = tracker;
        this.token = token;
        this.callback = callback;
        this.extra = extra;
        this.date = date;
    }

    /**
     * Login constructor: first is the response checked for success, second the one checked for
     * errors, and mode is fixed at 0.
     */
    public CustomerLoginTask(ShopifyResponse first, ShopifyResponse second, com.shopify.buy3.b_2.ba_2 tracker, ResultCallback2 callback, com.shopify.buy3.b_2.q3_2[] extra, String token, DateTime date) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.tracker = tracker;
        this.callback = callback;
        this.extra = extra;
        this.token = token;
        this.date = date;
    }

}
