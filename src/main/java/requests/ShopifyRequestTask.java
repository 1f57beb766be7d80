/*
 * Runs as a Kotlin Function1 on the customer query's answer. Only a b_3 answer whose a.c is empty
 * counts as success. Any other answer is reported together with the request and returns at once,
 * leaving the preferences untouched.
 */
package requests;

import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.ba_2;

import app.bootstrap.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m9.b_2;
import p9.a_2;

/**
 * Answer of the customer query sent after a stored customer token was renewed: the customer's
 * email is kept in the preferences (the start reads it from there when login is required).
 */
public final class ShopifyRequestTask implements Function1 {
    public final ba_2 request;

    public ShopifyRequestTask(ba_2 request) {
        this.request = request;
    }

    @Override
    public Unit invoke(Object o) {
        b_2 response = (b_2) o;
        if (!(response instanceof b_2.b_3) || !((b_2.b_3) response).a.c.isEmpty()) {
            ErrorReporter.reportFailedRequest(request, response, "Shopify", "getCustomer", null);
            return Unit.INSTANCE;
        }
        // The customer is looked up by the key "customer" and may be null; email is read only when
        // a customer is present.
        a_2 customer = (a_2) ((aa_2) ((b_2.b_3) response).a.b).e("customer");
        Object email = customer == null ? null : customer.e("email");
        // A null or empty email leaves the stored value as it was. apply writes the preference to
        // disk asynchronously.
        if (email != null && !TextUtils.isEmpty(email.toString())) {
            BelritoApplication.instance.preferences.edit().putString("email", email.toString()).apply();
        }
        return Unit.INSTANCE;
    }
}
