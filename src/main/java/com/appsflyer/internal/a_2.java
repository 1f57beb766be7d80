/*
 * One class serves four callback interfaces: each constructor stores a different object in the
 * shared target, and each callback casts target back to the type it expects. Only the callback
 * that matches the constructor used may run. The Volley listener forwards its JSON to a
 * ResultCallback. The mutation writer builds one of two checkout mutations, depending on the
 * target's type. The two boolean callbacks drive the forgot-password activity and the order
 * adapter.
 */
package com.appsflyer.internal;

import com.android.volley.Response;
import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.j6_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.t1_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;

import org.json.JSONObject;

import app.bootstrap.CheckoutQueryWriter;
import app.bootstrap.ResultCallback;
import p9.g_2;

/**
 * The app's own kinded lambda class (renamed under an SDK package): the delivery options answer
 * handed to the callback, the checkout create mutation, or the checkout's shipping address update
 * that reads back the checkout with its shipping rates; for the forgot-password screen, the answer
 * of its recover mutation shown there on the main thread; after a reorder has loaded the order's
 * products, the basket opens.
 */
public final class a_2 implements Response.Listener<JSONObject>, x7_2, app.bootstrap.ResultCallback2, app.callbacks.BoolResultCallback {
    /**
     * Holds whichever object the constructor received; the casts in the callbacks are unchecked,
     * so a mismatched target throws ClassCastException.
     */
    public final Object target;

    public a_2(ResultCallback callback) {
        this.target = callback;
    }

    public a_2(t1_2 input) {
        this.target = input;
    }

    public a_2(j6_2 input) {
        this.target = input;
    }

    public a_2(com.belrito.base.adapter.OrderShopifyAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public void onFinished(boolean success) {
        com.belrito.base.adapter.OrderShopifyAdapter adapter = (com.belrito.base.adapter.OrderShopifyAdapter) target;
        // The loading view hides first; the success flag is never read, so the basket opens
        // whether or not the load succeeded.
        adapter.loadingView.setVisibility(android.view.View.GONE);
        adapter.activity.startActivity(new android.content.Intent(adapter.activity,
                com.belrito.base.util.AppUtils.getActivityClass("basket", false)));
    }

    public a_2(com.belrito.base.activity.CommonForgotPasswordActivity activity) {
        this.target = activity;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        com.belrito.base.activity.CommonForgotPasswordActivity activity = (com.belrito.base.activity.CommonForgotPasswordActivity) target;
        // runOnUiThread runs the CallbackRunnable at once when already on the main thread and
        // posts it otherwise; the flag and args pass through unchanged.
        activity.runOnUiThread(new app.dispatch.CallbackRunnable(activity, success, args));
    }

    @Override
    public void onResponse(JSONObject response) {
        ((ResultCallback) target).onResult(true, response);
    }

    @Override
    public void i(w7_2 mutation) {
        // A t1_2 target writes checkoutCreate with its input. Any other target is cast to j6_2 for
        // the address update, so a callback or adapter target would throw here.
        if (target instanceof t1_2) {
            mutation.b("checkoutCreate");
            mutation.a.append("(input:");
            ((t1_2) target).a(mutation.a);
        } else {
            mutation.b("checkoutShippingAddressUpdateV2");
            mutation.a.append("(shippingAddress:");
            ((j6_2) target).a(mutation.a);
            mutation.a.append(",checkoutId:");
            // The address update needs the current checkout's id, so
            // BelritoApplication.instance.checkout must already be set; a null checkout throws
            // NullPointerException.
            g_2.a(mutation.a, BelritoApplication.instance.checkout.getId().toString());
        }
        // The text now reads like checkoutCreate(input:...){checkout{ ; the checkout selection is
        // written between this brace and the one closed on the last append.
        mutation.a.append("){checkout{");
        new p2_2(mutation.a).d(new CheckoutQueryWriter());
        mutation.a.append("},checkoutUserErrors{code,field,message}}");
    }
}
