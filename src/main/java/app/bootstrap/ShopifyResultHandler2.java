/*
 * Serves seven Shopify response flows from one Function1, picked by the type each constructor
 * sets; first, second and third hold that flow's arguments, and invoke casts them back for its
 * branch. Flow 0 hands the raw response to a DispatchTask on the main looper; 1 completes a card
 * payment; 2 applies a gift card and stores the resulting GiftCard objects; 3 applies a discount
 * code; 4 removes a gift card; 5 loads category products for a CallbackResult. The default branch,
 * reached by 6, handles search results. Flows 1 to 6 report failures to ErrorReporter, and most
 * answer through a callback.
 */
package app.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.LineItemMapper;
import app.checkout.callbacks.MultiTaskRunnable;
import app.data.GiftCard;
import app.graphql.GlobalId;
import app.graphql.GraphResponse;
import app.graphql.ShopifyError;
import app.belrito.callback.CallbackResult;
import app.task.DispatchTask;
import app.network.ShopifyResponse;
import app.network.ShopifyResultData;
import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;
import com.shopify.buy3.b_2.c2_2;
import com.shopify.buy3.b_2.c_2;
import com.shopify.buy3.b_2.l1_2;
import com.shopify.buy3.b_2.m3_2;
import com.shopify.buy3.b_2.t2_2;
import com.shopify.buy3.b_2.t8_2;
import com.shopify.buy3.b_2.u2_2;
import com.shopify.buy3.b_2.v7_2;
import com.shopify.buy3.b_2.w7_2;
import io.realm.RealmQuery;
import io.realm.c1_2;
import io.realm.n0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyResultHandler2
implements Function1 {
    /**
     * Fixed by the constructor to a value from 0 to 6; invoke handles 0 to 5 explicitly and sends
     * anything else, including 6, to the default branch.
     */
    public final int type;
    /**
     * The meaning and order of these three slots change with type: flows 2 and 4 both put the
     * callback second, while flow 3 puts the Activity second and the callback third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Flow 0 keeps the map, callback and client only to forward them to DispatchTask.
     */
    public ShopifyResultHandler2(LinkedHashMap linkedHashMap, ResultCallback responseCallback, ba_2 shopifyClient) {
        this.type = 0;
        this.first = linkedHashMap;
        this.second = responseCallback;
        this.third = shopifyClient;
    }

    /**
     * Flow 1 keeps the GlobalId and m3_2 only to rebuild the reported query on failure.
     */
    public ShopifyResultHandler2(GlobalId globalId, m3_2 paymentInput, ResultCallback2 resultCallback2) {
        this.type = 1;
        this.first = globalId;
        this.second = paymentInput;
        this.third = resultCallback2;
    }

    /**
     * The overloads for flows 2, 3 and 4 all start with a w7_2; the types of the second and third
     * arguments choose among them.
     */
    public ShopifyResultHandler2(w7_2 checkoutQuery, ResultCallback2 resultCallback2, ArrayList arrayList) {
        this.type = 2;
        this.first = checkoutQuery;
        this.second = resultCallback2;
        this.third = arrayList;
    }

    public ShopifyResultHandler2(w7_2 checkoutQuery, Activity activity, ResultCallback2 resultCallback2) {
        this.type = 3;
        this.first = checkoutQuery;
        this.second = activity;
        this.third = resultCallback2;
    }

    public ShopifyResultHandler2(w7_2 checkoutQuery, ResultCallback2 resultCallback2, GlobalId globalId) {
        this.type = 4;
        this.first = checkoutQuery;
        this.second = resultCallback2;
        this.third = globalId;
    }

    /**
     * Flow 5 holds a client used only for failure reports, plus the CallbackResult and the
     * Activity whose UI thread runs the follow-up tasks.
     */
    public ShopifyResultHandler2(ba_2 shopifyClient, CallbackResult callbackResult, Activity activity) {
        this.type = 5;
        this.first = shopifyClient;
        this.second = callbackResult;
        this.third = activity;
    }

    /**
     * Flow 6 takes the same client and Activity as flow 5, but in a different order, with a
     * ResultCallback third.
     */
    public ShopifyResultHandler2(ba_2 shopifyClient, Activity activity, ResultCallback resultCallback) {
        this.type = 6;
        this.first = shopifyClient;
        this.second = activity;
        this.third = resultCallback;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0: {
                LinkedHashMap linkedHashMap = (LinkedHashMap)this.first;
                ResultCallback callback = (ResultCallback)this.second;
                ba_2 shopifyClient = (ba_2)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                // No checks here: every response, success or not, goes to DispatchTask with the
                // map, callback and client, run on the main thread.
                new Handler(Looper.getMainLooper()).post(new DispatchTask(response, linkedHashMap, callback, shopifyClient));
                return Unit.INSTANCE;
            }
            case 1: {
                GlobalId globalId = (GlobalId)this.first;
                m3_2 paymentInput = (m3_2)this.second;
                ResultCallback2 callback = (ResultCallback2)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                // Four outcomes. Top-level errors give false with the first error's message. A
                // non-empty checkoutUserErrors list in the o() payload gives false with the first
                // user error's n(). Otherwise the callback gets true with the payload's payment. A
                // non-success response gives false with its exception message.
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)response;
                    ShopifyResultData resultData = success.result;
                    if (resultData.hasErrors) {
                        // Failures here are reported with a query rebuilt by
                        // CheckoutRequests.buildProductQuery from the stored GlobalId and m3_2,
                        // instead of a client.
                        ErrorReporter.reportFailedRequest(CheckoutRequests.buildProductQuery(globalId, paymentInput), response, "Shopify", "checkOutCompleteWithCreditCard", null);
                        // Only the first error is passed to the callback, even when the result
                        // lists several.
                        callback.onResult(false, ((ShopifyError)success.result.errors.get(0)).message);
                    } else if (!((List)((v7_2)resultData.data).o().get("checkoutUserErrors")).isEmpty()) {
                        ErrorReporter.reportFailedRequest(CheckoutRequests.buildProductQuery(globalId, paymentInput), response, "Shopify", "checkOutCompleteWithCreditCard", null);
                        // User errors are read from the o() payload a second time, and the first
                        // entry's n() is what the callback receives.
                        callback.onResult(false, ((t2_2)((List)((v7_2)success.result.data).o().get("checkoutUserErrors")).get(0)).n());
                    } else {
                        callback.onResult(true, (t8_2)((v7_2)success.result.data).o().get("payment"));
                    }
                } else {
                    ErrorReporter.reportFailedRequest(CheckoutRequests.buildProductQuery(globalId, paymentInput), response, "Shopify", "checkOutCompleteWithCreditCard", null);
                    callback.onResult(false, ((ShopifyResponse.ShopifyFailure)response).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                w7_2 checkoutQuery = (w7_2)this.first;
                ResultCallback2 callback = (ResultCallback2)this.second;
                ArrayList currentItems = (ArrayList)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    // Any exception while reading the payload or storing the cards lands in the
                    // catch below, which reports it and calls back with false and no message.
                    try {
                        if (((ShopifyResponse.ShopifySuccess)response).result.hasErrors) {
                            ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "addGiftCard", null);
                            callback.onResult(false, ((ShopifyError)((ShopifyResponse.ShopifySuccess)response).result.errors.get(0)).message);
                        } else if (!((List)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).v().get("checkoutUserErrors")).isEmpty()) {
                            ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "addGiftCard", null);
                            callback.onResult(false, ((t2_2)((List)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).v().get("checkoutUserErrors")).get(0)).n());
                        } else {
                            // The shared BelritoApplication.instance.checkout is changed in place
                            // before the storage step, so those changes stay even if storing later
                            // throws and the callback reports false.
                            c2_2 payload = ((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).v();
                            BelritoApplication.instance.checkout.E(payload.n().A());
                            BelritoApplication.instance.checkout.F(payload.n().B());
                            GraphResponse checkout = BelritoApplication.instance.checkout;
                            List<c_2> appliedGiftCards = payload.n().n();
                            checkout.fields.put("appliedGiftCards", appliedGiftCards);
                            // toGiftCards is given both the applied cards from the payload and
                            // currentItems, the list passed to the constructor.
                            ArrayList<GiftCard> giftCards = LineItemMapper.toGiftCards(payload.n().n(), currentItems);
                            n0_2 realm = n0_2.b0();
                            // All GiftCard writes happen between beginTransaction and the final
                            // h(); finally closes the instance even when a write throws.
                            try {
                                // commit a transaction left open before starting a new one
                                if (realm.K()) {
                                    realm.h();
                                }
                                realm.beginTransaction();
                                for (GiftCard giftCard : giftCards) {
                                    realm.Y(giftCard);
                                }
                                realm.h();
                            }
                            finally {
                                realm.close();
                            }
                            // Success hands over the whole v() payload rather than only the
                            // checkout.
                            callback.onResult(true, ((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).v());
                        }
                    }
                    catch (Exception exception) {
                        ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "addGiftCard", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "addGiftCard", null);
                    callback.onResult(false, ((ShopifyResponse.ShopifyFailure)response).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                w7_2 checkoutQuery = (w7_2)this.first;
                Activity activity = (Activity)this.second;
                ResultCallback2 callback = (ResultCallback2)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    try {
                        // Both error kinds go to HtmlErrorRunnable on the UI thread with the
                        // callback and the raw response; 0 marks top-level errors and 1 marks
                        // checkoutUserErrors.
                        if (((ShopifyResponse.ShopifySuccess)response).result.hasErrors) {
                            ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "applyDiscountCode", null);
                            activity.runOnUiThread(new HtmlErrorRunnable(callback, response, 0));
                        } else if (((ShopifyResponse.ShopifySuccess)response).result.data != null) {
                            if (!((List)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).r().get("checkoutUserErrors")).isEmpty()) {
                                ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "applyDiscountCode", null);
                                activity.runOnUiThread(new HtmlErrorRunnable(callback, response, 1));
                            } else {
                                // The checkout from the r() payload replaces the app-wide one
                                // before the callback runs with the same object.
                                l1_2 checkout = (l1_2)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).r().get("checkout");
                                BelritoApplication.instance.setCheckout(checkout);
                                callback.onResult(true, checkout);
                            }
                        }
                    }
                    catch (Exception exception) {
                        // Exceptions raised while reading the payload or setting the checkout are
                        // reported and answered with a bare false.
                        ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "applyDiscountCode", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "applyDiscountCode", null);
                    callback.onResult(false, ((ShopifyResponse.ShopifyFailure)response).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                w7_2 checkoutQuery = (w7_2)this.first;
                ResultCallback2 callback = (ResultCallback2)this.second;
                GlobalId giftCardGlobalId = (GlobalId)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                // Unlike flows 2 and 3, the try wraps the non-success branch too, so every
                // exception in this flow is reported and answered with a bare false.
                try {
                    if (response instanceof ShopifyResponse.ShopifySuccess) {
                        if (((ShopifyResponse.ShopifySuccess)response).result.hasErrors) {
                            ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "removeGiftCard", null);
                            callback.onResult(false, ((ShopifyError)((ShopifyResponse.ShopifySuccess)response).result.errors.get(0)).message);
                        } else if (!((List)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).u().get("checkoutUserErrors")).isEmpty()) {
                            ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "removeGiftCard", null);
                            callback.onResult(false, ((t2_2)((List)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).u().get("checkoutUserErrors")).get(0)).n());
                        } else {
                            // The stored GiftCard is located by its id field matching the id of
                            // the GlobalId given to the constructor.
                            String giftCardId = giftCardGlobalId.id;
                            n0_2 realm = n0_2.b0();
                            realm.d();
                            RealmQuery realmQuery = new RealmQuery<>(realm, GiftCard.class);
                            realmQuery.b("id", giftCardId);
                            c1_2 storedGiftCard = (GiftCard)realmQuery.d();
                            // A card missing from storage is not an error: the checkout is still
                            // replaced and the callback still receives true.
                            if (storedGiftCard != null) {
                                // commit a transaction left open before starting a new one
                                if (realm.K()) {
                                    realm.h();
                                }
                                realm.beginTransaction();
                                storedGiftCard.ke();
                                realm.h();
                            }
                            // The app-wide checkout becomes the one in the u() payload, after any
                            // stored card has been handled.
                            BelritoApplication.instance.setCheckout((l1_2)((v7_2)((ShopifyResponse.ShopifySuccess)response).result.data).u().get("checkout"));
                            callback.onResult(true);
                        }
                    } else {
                        ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "removeGiftCard", null);
                        callback.onResult(false, ((ShopifyResponse.ShopifyFailure)response).error.getMessage());
                    }
                }
                catch (Exception exception) {
                    ErrorReporter.reportFailedRequest(checkoutQuery, response, "Shopify", "removeGiftCard", null);
                    callback.onResult(false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ba_2 shopifyClient = (ba_2)this.first;
                CallbackResult callbackResult = (CallbackResult)this.second;
                Activity activity = (Activity)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                // Mirrors ProductsByCategoryHandler's decision but answers through CallbackResult.
                // Rejected errors and null data give updateBasketItems(null, null); a found
                // collection runs MultiTaskRunnable on the UI thread, and its absence runs
                // DispatchRunnable.
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess)response;
                    // A result with errors is still read when isAccessDenied accepts it.
                    if (success.result.hasErrors && !AppInitializer.isAccessDenied(response)) {
                        ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getProductsByShopifyCategoryId", null);
                        callbackResult.updateBasketItems(null, null);
                    } else {
                        GraphResponse data = success.result.data;
                        if (data == null) {
                            ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getProductsByShopifyCategoryId", null);
                            callbackResult.updateBasketItems(null, null);
                            return Unit.INSTANCE;
                        }
                        u2_2 collection = (u2_2)((aa_2)data).q();
                        if (collection != null && collection.n() != null) {
                            activity.runOnUiThread(new MultiTaskRunnable(collection, callbackResult));
                        } else {
                            activity.runOnUiThread(new DispatchRunnable(callbackResult));
                        }
                    }
                } else {
                    // Non-success responses are reported under the "Shopify Basket Widget" label,
                    // unlike the "Shopify" label used in the other branches.
                    ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify Basket Widget", "getProductsByShopifyCategoryId", null);
                }
                return Unit.INSTANCE;
            }
            // Search results, for type 6 and any other unmatched value. Both success outcomes go
            // to ResultRunnable on the UI thread with the raw response: flag 0 after reporting
            // errors that isAccessDenied does not accept, and 1 otherwise.
            default: {
                ba_2 shopifyClient = (ba_2)this.first;
                Activity activity = (Activity)this.second;
                ResultCallback callback = (ResultCallback)this.third;
                ShopifyResponse response = (ShopifyResponse)object;
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    if (((ShopifyResponse.ShopifySuccess)response).result.hasErrors && !AppInitializer.isAccessDenied(response)) {
                        ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getShopifySearchProducts", null);
                        activity.runOnUiThread(new ResultRunnable(callback, response, 0));
                    } else {
                        activity.runOnUiThread(new ResultRunnable(callback, response, 1));
                    }
                } else {
                    ErrorReporter.reportFailedRequest(shopifyClient, response, "Shopify", "getShopifySearchProducts", null);
                    // A non-success response is reported, and androidx.core.widget.b_2 runs on the
                    // UI thread with only the callback, without the response.
                    activity.runOnUiThread(new androidx.core.widget.b_2(callback));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
