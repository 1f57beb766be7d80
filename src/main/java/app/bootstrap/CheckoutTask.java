/*
 * Turns a finished Shopify checkout or token-renewal response into app state and a ResultCallback
 * outcome, run as a Runnable. The mode field chooses one of three handlers: 0 parses a
 * checkout-creation payload, stores the checkout on BelritoApplication and tracks it; 1 saves a
 * renewed customer access token with its expiry through RealmStore; any other value stores the
 * checkout returned under q(). Failure responses go to ErrorReporter with the operation name
 * before the callback gets false.
 */
package app.bootstrap;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import app.callbacks.RealmStore;
import app.graph.ResponseNode;
import app.graph.ShopifyError;
import app.result.ShopifyResponse;
import io.realm.n0_2;

import java.util.List;

import org.joda.time.DateTime;

public final class CheckoutTask implements Runnable {
    /**
     * 0 selects checkout creation, 1 token renewal, and every other value the customer-association
     * handler; the three-argument constructor always gives 0.
     */
    public final int mode;
    public final ShopifyResponse result;
    public final ResultCallback callback;
    /**
     * Used only as the first argument to ErrorReporter alongside a failed response; no data is
     * read from it.
     */
    public final com.shopify.buy3.b_2.w7_2 client;

    @Override
    public final void run() {
        // Although default is written first, Java matches case labels regardless of order, so it
        // runs only for modes other than 0 and 1.
        switch (this.mode) {
            default: {
                CheckoutTask checkoutTask = this;
                ShopifyResponse shopifyResponse = checkoutTask.result;
                ResultCallback resultCallback = checkoutTask.callback;
                com.shopify.buy3.b_2.w7_2 shopifyCheckoutQuery = checkoutTask.client;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                    ResponseNode data = success.response.data;
                    // If data, q() or its "checkout" is missing, the callback reports false, as
                    // does an outright failure response.
                    if (data != null && ((com.shopify.buy3.b_2.v7_2)data).q() != null
                            && (com.shopify.buy3.b_2.l1_2)((com.shopify.buy3.b_2.v7_2)success.response.data).q().get("checkout") != null) {
                        // Stores the returned checkout as the application's current checkout
                        // before reporting true.
                        BelritoApplication.instance.setCheckout((com.shopify.buy3.b_2.l1_2)((com.shopify.buy3.b_2.v7_2)success.response.data).q().get("checkout"));
                        resultCallback.onResult(true, new Object[0]);
                    } else {
                        resultCallback.onResult(false, new Object[0]);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, shopifyResponse, "Shopify", "checkoutCustomerAssociateV2", null);
                    resultCallback.onResult(false, new Object[0]);
                }
                return;
            }
            case 0: {
                CheckoutTask checkoutTask = this;
                ShopifyResponse shopifyResponse = checkoutTask.result;
                com.shopify.buy3.b_2.w7_2 shopifyCheckoutQuery = checkoutTask.client;
                ResultCallback resultCallback = checkoutTask.callback;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    try {
                        ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                        // Checks run in order: GraphQL errors, then checkoutUserErrors, then the
                        // checkout itself; only the first entry of either error list is forwarded
                        // to the callback.
                        if (success.response.hasErrors) {
                            ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, shopifyResponse, "Shopify", "createCheckout", null);
                            resultCallback.onResult(false, ((ShopifyError)success.response.errors.get(0)).message);
                        } else if (!((List)((com.shopify.buy3.b_2.v7_2)success.response.data).p().get("checkoutUserErrors")).isEmpty()) {
                            ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, shopifyResponse, "Shopify", "createCheckout", null);
                            // The message is the first user error's n() prefixed with "UE ", so
                            // n() returning "Invalid email" gives "UE Invalid email".
                            String errorMessage = "UE " + ((com.shopify.buy3.b_2.t2_2)((List)((com.shopify.buy3.b_2.v7_2)success.response.data).p().get("checkoutUserErrors")).get(0)).n();
                            resultCallback.onResult(false, errorMessage);
                        } else {
                            com.shopify.buy3.b_2.l1_2 checkout = (com.shopify.buy3.b_2.l1_2)((com.shopify.buy3.b_2.v7_2)success.response.data).p().get("checkout");
                            BelritoApplication.instance.setCheckout(checkout);
                            EventTracker trackingManager = EventTracker.getInstance();
                            // Tracking gets the numeric form of the checkout id, the size of
                            // r().n() as the item count, y().o() as the price text and y().n()
                            // mapped by currencyCodeToString as the currency.
                            String checkoutID = AppUtils.getNumericId(checkout.getId());
                            int itemCount = checkout.r().n().size();
                            String totalPrice = checkout.y().o().toString();
                            String currency = AppUtils.currencyCodeToString(checkout.y().n());
                            trackingManager.trackCheckout(checkoutID, itemCount, totalPrice, currency);
                            resultCallback.onResult(true, new Object[0]);
                        }
                        return;
                    }
                    catch (Exception exception) {
                        ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, exception.getMessage(), "Shopify", "createCheckout", null);
                        resultCallback.onResult(false, exception.getMessage());
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, shopifyResponse, "Shopify", "createCheckout", null);
                    // Any response that is not a ShopifySuccess is cast to ShopifyFailure, and its
                    // error's message is what the callback receives.
                    resultCallback.onResult(false, ((ShopifyResponse.ShopifyFailure)shopifyResponse).error.getMessage());
                }
                return;
            }
            case 1: {
                CheckoutTask checkoutTask = this;
                ShopifyResponse shopifyResponse = checkoutTask.result;
                ResultCallback resultCallback = checkoutTask.callback;
                com.shopify.buy3.b_2.w7_2 shopifyCheckoutQuery = checkoutTask.client;
                if (shopifyResponse instanceof ShopifyResponse.ShopifySuccess) {
                    try {
                        ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)shopifyResponse;
                        // Renewal errors end as false without a report to ErrorReporter, unlike
                        // the failure branch below.
                        if (success.response.hasErrors) {
                            resultCallback.onResult(false, new Object[0]);
                        } else if (success.response.data != null) {
                            ResponseNode customerAccessTokenRenewPayload = (com.shopify.buy3.b_2.w3_2)((com.shopify.buy3.b_2.v7_2)success.response.data).get("customerAccessTokenRenew");
                            if (customerAccessTokenRenewPayload != null) {
                                // The token string comes from the payload's customerAccessToken
                                // n(), and its expiresAt DateTime is stored as a java.util.Date
                                // alongside it.
                                RealmStore.upsertSettingsRecord(n0_2.b0(),
                                        ((com.shopify.buy3.b_2.r3_2)customerAccessTokenRenewPayload.get("customerAccessToken")).n(),
                                        ((DateTime)((com.shopify.buy3.b_2.r3_2)customerAccessTokenRenewPayload.get("customerAccessToken")).get("expiresAt")).toDate());
                                resultCallback.onResult(true, new Object[0]);
                            } else {
                                resultCallback.onResult(false, new Object[0]);
                            }
                        }
                    }
                    catch (Exception exception) {
                        resultCallback.onResult(true, new Object[0]);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyCheckoutQuery, shopifyResponse, "Shopify", "accessTokenRenew", null);
                    resultCallback.onResult(false, new Object[0]);
                }
                return;
            }
        }
    }

    /**
     * Sets the mode explicitly, so the caller picks which handler run() uses.
     */
    public CheckoutTask(ShopifyResponse result, ResultCallback callback, com.shopify.buy3.b_2.w7_2 checkout, int mo) {
        this.mode = mo;
        this.result = result;
        this.callback = callback;
        this.client = checkout;
    }

    /**
     * Defaults to mode 0, checkout creation; here the query precedes the callback, the reverse of
     * the four-argument constructor.
     */
    public CheckoutTask(ShopifyResponse result, com.shopify.buy3.b_2.w7_2 checkout, ResultCallback resultCallback) {
        this.mode = 0;
        this.result = result;
        this.client = checkout;
        this.callback = resultCallback;
    }

}
