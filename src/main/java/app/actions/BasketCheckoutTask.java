/*
 * Runs on the basket screen after a checkout-related request finishes, and which constructor built
 * it fixes what it does. The constructor that takes the Object[] before the last boolean sets mode
 * 0. Mode 0 either reports stock changes in a dialog or, on any other outcome, disables both
 * checkout buttons, logs checkout analytics, and then either associates the customer with the
 * checkout or goes straight to checkout. The other constructor sets mode 1, which continues to
 * checkout on success and otherwise re-enables the buttons and shows an error. All screen access
 * goes through the callback's activity field.
 */
package app.actions;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.task2.DispatchRunnable;
import app.bootstrap.ErrorReporter;
import app.bootstrap.UpdateLineItemsCallback;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.DelayedDismissListener;
import app.callbacks.RealmStore;
import app.data.AppConfig;
import app.data.Product;
import app.data.ShippingAddress;
import app.data.VariantInfo;
import app.graph.MutationCall;
import app.graphimpl.RealMutationCall;
import app.klaviyo.KlaviyoCheckoutProperties;
import app.klaviyo.KlaviyoTracker;
import app.klaviyo.CustomerProperties;
import app.res.R;

import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.model.klaviyo.FirebaseItem;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class BasketCheckoutTask implements Runnable {
    public final CommonBasketActivity.CheckoutCallback basketActivity;
    public final boolean success;
    public final boolean webCheckout;
    /**
     * In mode 0, a successful call with a non-empty array carries in results[0] a HashMap keyed by
     * variant id, whose values are listed against the current basket quantities. In mode 1,
     * results[0], when present, is the error text shown to the user.
     */
    public final Object[] results;
    /**
     * Set only by the constructors: 0 for the stock-check result and 1 for the final checkout
     * result. run() treats every value other than 0 as mode 1.
     */
    public final int mode;

    /**
     * Builds a mode 1 task; the argument order (two booleans, then the array) is what tells the
     * two constructors apart.
     */
    public BasketCheckoutTask(CommonBasketActivity.CheckoutCallback basketActivity, boolean success, boolean webCheckout, Object[] results) {
        this.mode = 1;
        this.basketActivity = basketActivity;
        this.success = success;
        this.webCheckout = webCheckout;
        this.results = results;
    }

    /**
     * Builds a mode 0 task; here the array comes before webCheckout.
     */
    public BasketCheckoutTask(CommonBasketActivity.CheckoutCallback basketActivity, boolean success, Object[] results, boolean webCheckout) {
        this.mode = 0;
        this.basketActivity = basketActivity;
        this.success = success;
        this.results = results;
        this.webCheckout = webCheckout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CommonBasketActivity.CheckoutCallback basketActivity = this.basketActivity;
                boolean success = this.success;
                Object[] results = this.results;
                boolean webCheckout = this.webCheckout;
                // The progress overlay is hidden before any branch runs.
                basketActivity.activity.progressLayout.setVisibility(View.GONE);
                String fallback = "";
                // Only a successful call with at least one entry counts as a stock change. A
                // failed call or an empty array falls through to the checkout path below.
                if (success && results != null && results.length > 0) {
                    // summary of the changed quantities, built but never shown
                    String stockChanges = "";
                    // Each key of the map is a variant id, and each pass of the loop turns one key
                    // into a readable line.
                    Iterator keyIterator = ((HashMap) results[0]).keySet().iterator();

                    while (keyIterator.hasNext()) {
                        String variantId = (String) keyIterator.next();
                        // The variant is looked up in the local Realm store; when it is missing,
                        // the title stays empty but the line is still written.
                        app.data.Collection3 variant = RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), variantId);
                        String variantTitle = "";
                        if (variant != null) {
                            variantTitle = variant.getProductName();
                            Iterator optionIterator = variant.getSelectedOptions().iterator();

                            while (optionIterator.hasNext()) {
                                VariantInfo option = (VariantInfo) optionIterator.next();
                                // Appends each selected option value, so a product named Shirt
                                // with options Red and M becomes Shirt/Red/M.
                                variantTitle = variantTitle + "/" + option.getValue();
                            }
                        }

                        // Each line pairs the basket's current quantity with the value from
                        // results[0], for example Shirt/Red/M : 3 -> 1.
                        stockChanges = stockChanges + variantTitle + " : " + BelritoApplication.instance.getBasketItems().get(variantId) + " -> " + ((HashMap) results[0]).get(variantId) + "\n";
                    }

                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(basketActivity.activity);
                    // The dialog button's action receives the callback and the whole results
                    // array.
                    DispatchRunnable stockUpdateAction = new DispatchRunnable(basketActivity, results);
                    alertDialogBuilder.dialog = new BelritoAlertDialogBuilder(basketActivity.activity, BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_title).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_content), null, null, R.drawable.stockalert, -1);
                    alertDialogBuilder.dialog.show();
                    AlertDialogBuilder.styleDialog(alertDialogBuilder.dialog, alertDialogBuilder.context);
                    alertDialogBuilder.dialog.getPositiveButton().setAllCaps(true);
                    alertDialogBuilder.dialog.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_button));
                    AlertDialogBuilder.styleButton(alertDialogBuilder.context, alertDialogBuilder.dialog.getPositiveButton());
                    alertDialogBuilder.dialog.getPositiveButton().setVisibility(View.VISIBLE);
                    // Clicking the button goes through DelayedDismissListener with the stock
                    // update action and mode 7, rather than running the action directly.
                    alertDialogBuilder.dialog.getPositiveButton().setOnClickListener(new DelayedDismissListener(alertDialogBuilder, stockUpdateAction, 7));
                } else {
                    // Both checkout buttons are disabled so no second checkout can be started from
                    // them; only the mode 1 failure branch enables them again.
                    basketActivity.activity.checkoutButton.setEnabled(false);
                    basketActivity.activity.webCheckoutButton.setEnabled(false);
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    String checkoutType;
                    // This label is sent with the analytics below: Web_Checkout or Native.
                    if (webCheckout) {
                        checkoutType = "Web_Checkout";
                    } else {
                        checkoutType = "Native";
                    }

                    // The activity's totalPrice is narrowed to float for the event value.
                    float checkoutTotal = (float) basketActivity.activity.totalPrice;
                    com.shopify.buy3.b_2.l1_2 shopifyCheckout = BelritoApplication.instance.checkout;
                    Objects.requireNonNull(analyticsManager);
                    // All analytics is skipped when the application holds no checkout object; the
                    // customer association step below still runs.
                    if (shopifyCheckout != null) {
                        EventTracker eventTracker = EventTracker.getInstance();
                        Float checkoutValue = checkoutTotal;
                        if (checkoutValue == null) {
                            checkoutValue = 0.0F;
                        }

                        AnalyticsEvent analyticsEvent = eventTracker.event;
                        Objects.requireNonNull(analyticsEvent);
                        analyticsEvent.name = AnalyticsEvent.Type.CHECKOUT_TYPE.toString();
                        analyticsEvent.category = AnalyticsEvent.Screen.BASKET.toString();
                        analyticsEvent.label = checkoutType;
                        analyticsEvent.value = String.valueOf(checkoutValue);
                        eventTracker.sendEvent(analyticsEvent);
                        // Klaviyo receives a Checkout Created event with customer properties and
                        // with checkout properties built from the current checkout.
                        if (AppConfig.isKlaviyoEnabled()) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = KlaviyoTracker.createEvent("Checkout Created");
                                jsonObject.put("customer_properties", KlaviyoTracker.toJson(new CustomerProperties()));
                                jsonObject.put("properties", KlaviyoTracker.toJson(new KlaviyoCheckoutProperties(shopifyCheckout)));
                            } catch (Exception e) {
                                // If building the payload throws, jsonObject is null when it
                                // reaches buildTrackUrl.
                                jsonObject = null;
                            }

                            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(jsonObject));
                        }

                        EventTracker.getInstance().trackCheckoutType(checkoutType);
                        Objects.requireNonNull(EventTracker.getInstance());
                        // The AppsFlyer event carries price and currency only when A() is
                        // non-null, plus product ids, product types and the total quantity taken
                        // from the basket.
                        if (AppConfig.isAppsflyerEnabled()) {
                            HashMap<String, Object> eventValue = new HashMap<>();
                            if (shopifyCheckout.A() != null) {
                                eventValue.put("af_price", shopifyCheckout.A().n());
                                eventValue.put("af_currency", shopifyCheckout.A().o().toString());
                            }

                            ArrayList productIds = new ArrayList<>();
                            ArrayList productTypes = new ArrayList<>();
                            int quantity = 0;
                            Iterator basketIterator = BelritoApplication.instance.getBasketItems().keySet().iterator();

                            // Every basket entry adds its quantity, but each id and type is added
                            // only once. For example, two variants of one product with quantities
                            // 2 and 1 give af_quantity 3 and a single content id.
                            while (basketIterator.hasNext()) {
                                String variantId = (String) basketIterator.next();
                                quantity += ((Integer) BelritoApplication.instance.getBasketItems().get(variantId)).intValue();
                                Product product = RealmStore.findProductByVariantUniqueId(variantId);
                                // Variants whose product is not in the store still count toward
                                // the quantity but add no id or type.
                                if (product != null) {
                                    if (product.getProductType() != null && !productTypes.contains(product.getProductType())) {
                                        productTypes.add(product.getProductType());
                                    }

                                    // The numeric form of the product id is used both for the
                                    // duplicate check and as the stored value.
                                    if (!productIds.contains(AppUtils.getNumericId(product.getId()))) {
                                        productIds.add(AppUtils.getNumericId(product.getId()));
                                    }
                                }
                            }

                            eventValue.put("af_content_id", productIds);
                            eventValue.put("af_content_type", productTypes);
                            eventValue.put("af_quantity", quantity);
                            AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.getApplicationContext(), "af_initiated_checkout", eventValue);
                        }

                        EventTracker firebaseTracker = EventTracker.getInstance();
                        Objects.requireNonNull(firebaseTracker);
                        // The Firebase begin_checkout bundle carries the currency, an optional
                        // value, the discount codes as one string, and one item per checkout line.
                        if (AppConfig.isGoogleAnalyticsEnabled()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("currency", shopifyCheckout.p().toString());
                            // The value is added only when A() is present, as for AppsFlyer.
                            if (shopifyCheckout.A() != null) {
                                bundle.putDouble("value", AppUtils.toDouble(shopifyCheckout.A().n()));
                            }
                            Set<String> discountCodes = BelritoApplication.instance.discountCodes;
                            // A null or empty set of discount codes leaves out the coupon key.
                            if (discountCodes != null && !discountCodes.isEmpty()) {
                                bundle.putString("coupon", BelritoApplication.instance.discountCodes.toString());
                            }

                            ArrayList<FirebaseItem> eventItems = new ArrayList<>();
                            // Line items come from the checkout, not the local basket. A line
                            // whose n() is null is still added as an empty item, so the item count
                            // matches the checkout's lines.
                            for (com.shopify.buy3.b_2.h2_2 lineItem : shopifyCheckout.r().n()) {
                                FirebaseItem eventItem = new FirebaseItem();
                                if (lineItem.n() != null) {
                                    eventItem.id = lineItem.n().getId().a;
                                    eventItem.name = lineItem.n().o();
                                    eventItem.variantTitle = lineItem.n().n();
                                    if (lineItem.n().p() != null && lineItem.n().p().r() != null) {
                                        eventItem.price = AppUtils.toDouble(lineItem.n().p().r().n());
                                    }
                                }

                                eventItems.add(eventItem);
                            }

                            // The FirebaseItem list is copied into a Parcelable array in the same
                            // order, each entry built by createFirebaseItem from id, name, variant
                            // title and price.
                            Parcelable[] items = new Parcelable[eventItems.size()];

                            for (int index = 0; index < eventItems.size(); ++index) {
                                items[index] = firebaseTracker.createFirebaseItem(eventItems.get(index).id, eventItems.get(index).name, eventItems.get(index).variantTitle, eventItems.get(index).price);
                            }

                            bundle.putParcelableArray("items", items);
                            firebaseTracker.firebaseAnalytics.a.zzy("begin_checkout", bundle);
                        }
                    }

                    // A missing address or a null or empty email goes straight to checkout.
                    // Otherwise the customer is first associated with the checkout using the
                    // address's access token.
                    ShippingAddress shippingAddress = RealmStore.findFirstShippingAddress(io.realm.n0_2.b0());
                    if (!TextUtils.isEmpty(shippingAddress != null && shippingAddress.getEmail() != null ? shippingAddress.getEmail() : fallback)) {
                        // The progress overlay is shown again while BasketUpdateCallback waits for
                        // the queued result.
                        basketActivity.activity.progressLayout.setVisibility(View.VISIBLE);
                        BasketUpdateCallback basketUpdateCallback = new BasketUpdateCallback(basketActivity, webCheckout);
                        // The address is looked up again; it was non-null at the email check just
                        // above.
                        String token = RealmStore.findFirstShippingAddress(io.realm.n0_2.b0()).getAccessToken();
                        // The mutation is sent only with a non-empty token and a live checkout.
                        // Otherwise the failure is reported and the same callback gets
                        // onResult(false) with an empty array, so both paths end in
                        // BasketUpdateCallback.
                        if (!TextUtils.isEmpty(token) && BelritoApplication.instance.checkout != null) {
                            com.shopify.buy3.b_2.w7_2 mutationQuery = com.shopify.buy3.b_2.a(AppUtils.getQueryDirectives(), new androidx.constraintlayout.core.state.StringTypedMutation(token, 4));
                            MutationCall mutationCall = BelritoApplication.instance.getGraphClient().mutateGraph(mutationQuery);
                            // UpdateLineItemsCallback is given the basket callback, the query and
                            // mode 3 before the call is enqueued.
                            UpdateLineItemsCallback updateCallback = new UpdateLineItemsCallback(basketUpdateCallback, mutationQuery, 3);
                            ((RealMutationCall) mutationCall).enqueue(updateCallback);
                        } else {
                            ErrorReporter.reportFailedRequest("token is empty or checkout is null", "didn't call service", "Shopify", "checkoutCustomerAssociateV2", null);
                            basketUpdateCallback.onResult(false, new Object[0]);
                        }
                    } else {
                        CommonBasketActivity.proceedToCheckout(basketActivity.activity, webCheckout);
                    }
                }

                return;
            }
            default: {
                CommonBasketActivity.CheckoutCallback basketActivity = this.basketActivity;
                boolean success = this.success;
                boolean webCheckout = this.webCheckout;
                Object[] results = this.results;
                basketActivity.activity.progressLayout.setVisibility(View.GONE);
                // Mode 1 ends the flow: success opens checkout, in web or native form according to
                // webCheckout.
                if (success) {
                    CommonBasketActivity.proceedToCheckout(basketActivity.activity, webCheckout);
                } else {
                    // On failure, the buttons disabled in mode 0 are enabled again so the customer
                    // can retry.
                    basketActivity.activity.checkoutButton.setEnabled(true);
                    basketActivity.activity.webCheckoutButton.setEnabled(true);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(basketActivity.activity);
                    // The error text is results[0] when present and non-null, otherwise the
                    // generic error string.
                    String message = results != null && results.length > 0 && results[0] != null ? String.valueOf(results[0]) : basketActivity.activity.getString(R.string.ann_error_has_occured);
                    alertDialogBuilder.showAlert(message, basketActivity.activity.getString(R.string.button_title_ok), null, false);
                }
            }
        }
    }
}
