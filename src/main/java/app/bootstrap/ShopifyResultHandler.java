/*
 * Turns a Shopify b_2 response into a ResultCallback2 call, with the work chosen by mode. Mode 0
 * checks whether a checkout is complete, 1 finds the customer's default address, 2 loads a
 * checkout into the application, 3 hands the raw response to the main thread, 4 returns orders, 5
 * returns the shop, and any other value returns all customer addresses. Outside mode 3, three
 * failure routes are sent to ErrorReporter with the operation name before the callback gets false:
 * the non-b_2.b_3 variant, the a.a flag, and, in modes 1, 4, 5 and default, a caught exception.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.g6_2;
import com.shopify.buy3.b_2.h6_2;
import com.shopify.buy3.b_2.i6_2;
import com.shopify.buy3.b_2.l1_2;
import com.shopify.buy3.b_2.lb_2;
import m9.b_2;
import m9.g_2;
import p9.a_2;
import p9.d_2;

/**
 * Top-level callback wrapper for various Shopify client async results.
 * A single class with multiple "mode" values dispatches the shared success/failure branches.
 */
public final class ShopifyResultHandler implements Function1 {

    /**
     * Chooses the branch taken in invoke and is fixed at construction; the two-argument
     * constructor sets it to 3.
     */
    public final int mode;
    public final ResultCallback2 callback;
    public final ba_2 client;

    public ShopifyResultHandler(ResultCallback2 callback, ba_2 client) {
        this.mode = 3;
        this.callback = callback;
        this.client = client;
    }

    /**
     * Argument order differs from the other constructor. mode is taken as given, and any value
     * outside 0 to 5 selects the address-list branch.
     */
    public ShopifyResultHandler(ba_2 client, ResultCallback2 callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object o) {
        // The argument must be a b_2, or this cast throws ClassCastException before any branch
        // runs.
        b_2 response = (b_2) o;
        switch (mode) {
            case 0: // isCheckoutComplete
                if (response instanceof b_2.b_3) {
                    b_2.b_3 success = (b_2.b_3) response;
                    g_2 result = success.a;
                    // When a.a is set on the success variant, the response is treated as a failed
                    // request, the same as the other variant.
                    if (result.a) {
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "isCheckoutComplete", null);
                        callback.onResult(false);
                    } else {
                        a_2 data = result.b;
                        // Missing data or a missing checkout gives false without a report. Only a
                        // checkout whose orderStatusUrl is non-empty counts as complete.
                        if (data != null && ((aa_2) data).q() != null) {
                            l1_2 checkout = (l1_2) ((aa_2) success.a.b).q();
                            // e("orderStatusUrl") is read as a String, and TextUtils.isEmpty
                            // treats null and "" alike.
                            if (checkout != null && !TextUtils.isEmpty((String) checkout.e("orderStatusUrl"))) {
                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                        } else {
                            callback.onResult(false);
                        }
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "isCheckoutComplete", null);
                    callback.onResult(false);
                }
                return Unit.INSTANCE;

            case 1: // getCustomerDefaultAddress
                if (response instanceof b_2.b_3) {
                    try {
                        if (((b_2.b_3) response).a.a) {
                            ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerDefaultAddress", null);
                            // When a.a is set, the callback gets the a field of the first entry in
                            // a.c. If a.c is empty, this throws, and the catch below turns it into
                            // false with no payload.
                            callback.onResult(false, ((d_2) ((b_2.b_3) response).a.c.get(0)).a);
                        } else {
                            g6_2 defaultAddress = (g6_2) ((aa_2) ((b_2.b_3) response).a.b).o().e("defaultAddress");
                            // Fallback order: the defaultAddress comes first, then the node of the
                            // first entry in the addresses connection. With neither, results holds
                            // a single null element.
                            if (defaultAddress != null) {
                                callback.onResult(true, defaultAddress);
                            } else {
                                h6_2 addressConnection = (h6_2) ((aa_2) ((b_2.b_3) response).a.b).o().e("addresses");
                                if (addressConnection == null || addressConnection.n().isEmpty()) {
                                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerDefaultAddress", null);
                                    callback.onResult(false, new Object[]{null});
                                } else {
                                    // Example: with no default address and addresses edges [A, B],
                                    // the callback gets true with A's node.
                                    callback.onResult(true, (g6_2) ((i6_2) addressConnection.n().get(0)).e("node"));
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Any exception while reading the payload, such as a cast failure, ends as
                        // false with an empty results array.
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerDefaultAddress", null);
                        callback.onResult(false);
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerDefaultAddress", null);
                    // The non-b_2.b_3 variant is cast to b_2.a_2, and its a.getMessage() text is
                    // passed as the only result.
                    callback.onResult(false, ((b_2.a_2) response).a.getMessage());
                }
                return Unit.INSTANCE;

            case 2: // getCheckoutById
                if (response instanceof b_2.b_3) {
                    b_2.b_3 success = (b_2.b_3) response;
                    g_2 result = success.a;
                    if (result.a) {
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCheckoutById", null);
                        // Every failure in this mode also calls AppUtils.showError(). There is no
                        // catch here, so a cast failure propagates out of invoke.
                        AppUtils.showError();
                        callback.onResult(false);
                    } else {
                        a_2 data = result.b;
                        if (data != null && ((aa_2) data).q() != null) {
                            l1_2 checkout = (l1_2) ((aa_2) success.a.b).q();
                            // A found checkout replaces the one held in BelritoApplication before
                            // success is reported.
                            BelritoApplication.instance.setCheckout(checkout);
                            callback.onResult(true);
                        } else {
                            ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCheckoutById", null);
                            AppUtils.showError();
                            callback.onResult(false);
                        }
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCheckoutById", null);
                    AppUtils.showError();
                    callback.onResult(false);
                }
                return Unit.INSTANCE;

            case 3: // post-to-handler branch
                final b_2 pending = response;
                // Nothing is reported or interpreted here. The response, callback and client go
                // unchanged into a c_2 task posted to the main looper, and invoke returns before
                // that task runs.
                new Handler(Looper.getMainLooper()).post(new com.appsflyer.internal.c_2(pending, callback, client));
                return Unit.INSTANCE;
            case 4: // getCustomerOrders
                if (response instanceof b_2.b_3) {
                    try {
                        // Same failure pattern as mode 1: a.a gives the first error's a field, and
                        // a caught exception gives no payload.
                        if (((b_2.b_3) response).a.a) {
                            ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerOrders", null);
                            callback.onResult(false, ((d_2) ((b_2.b_3) response).a.c.get(0)).a);
                        } else {
                            // orders is passed exactly as read, even when the "orders" field is
                            // null.
                            d8_2 orders = (d8_2) ((aa_2) ((b_2.b_3) response).a.b).o().e("orders");
                            callback.onResult(true, orders);
                        }
                        return Unit.INSTANCE;
                    } catch (Exception e3) {
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerOrders", null);
                        callback.onResult(false);
                        return Unit.INSTANCE;
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerOrders", null);
                    callback.onResult(false, ((b_2.a_2) response).a.getMessage());
                    return Unit.INSTANCE;
                }

            case 5: // getShippingCountries
                // The shop is read from the top-level payload with e("shop"), not through o() as
                // in the customer modes.
                if (response instanceof b_2.b_3) {
                    try {
                        if (((b_2.b_3) response).a.a) {
                            ErrorReporter.reportFailedRequest(client, response, "Shopify", "getShippingCountries", null);
                            callback.onResult(false, ((d_2) ((b_2.b_3) response).a.c.get(0)).a);
                        } else {
                            // The "shop" field, which may be null, is passed as the only result.
                            callback.onResult(true, (lb_2) ((aa_2) ((b_2.b_3) response).a.b).e("shop"));
                        }
                        return Unit.INSTANCE;
                    } catch (Exception e4) {
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getShippingCountries", null);
                        callback.onResult(false);
                        return Unit.INSTANCE;
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getShippingCountries", null);
                    callback.onResult(false, ((b_2.a_2) response).a.getMessage());
                    return Unit.INSTANCE;
                }

            default: // getCustomerAddresses
                if (response instanceof b_2.b_3) {
                    try {
                        if (((b_2.b_3) response).a.a) {
                            ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerAddresses", null);
                            callback.onResult(false, ((d_2) ((b_2.b_3) response).a.c.get(0)).a);
                        } else {
                            h6_2 addressConnection = (h6_2) ((aa_2) ((b_2.b_3) response).a.b).o().e("addresses");
                            ArrayList<g6_2> addresses = new ArrayList<>();
                            // A connection that is present but has no edges still succeeds, with
                            // an empty list. Only a null connection is reported as a failure, with
                            // one null result.
                            if (addressConnection != null) {
                                Iterator it = addressConnection.n().iterator();
                                while (it.hasNext()) {
                                    // Each edge's "node" is added in connection order, and null
                                    // nodes are kept.
                                    addresses.add((g6_2) ((i6_2) it.next()).e("node"));
                                }
                                callback.onResult(true, addresses);
                            } else {
                                ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerAddresses", null);
                                callback.onResult(false, new Object[]{null});
                            }
                        }
                        return Unit.INSTANCE;
                    } catch (Exception e5) {
                        ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerAddresses", null);
                        callback.onResult(false);
                        return Unit.INSTANCE;
                    }
                } else {

                    ErrorReporter.reportFailedRequest(client, response, "Shopify", "getCustomerAddresses", null);
                    // The shape of the results on failure depends on the route: a message string,
                    // an error field, a single null, or nothing. A receiver cannot rely on the
                    // results length when success is false.
                    callback.onResult(false, ((b_2.a_2) response).a.getMessage());
                    return Unit.INSTANCE;
                }
        }
    }
}
