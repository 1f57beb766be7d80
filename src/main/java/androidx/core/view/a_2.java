/*
 * One object serves three roles, chosen by the constructor that filled input. With an s3_2 or j6_2
 * it is a mutation writer (x7_2). With a CallbackResult it is a Volley error listener. With a
 * CommonLoginActivity it is a ResultCallback2. Each entry point casts input to the type it
 * expects, so an instance must be used only in the role its constructor set up.
 */
package androidx.core.view;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.shopify.buy3.b_2.j6_2;
import com.shopify.buy3.b_2.p2_2;
import com.shopify.buy3.b_2.s3_2;
import com.shopify.buy3.b_2.w7_2;
import com.shopify.buy3.b_2.x7_2;

import app.belrito.callback.CallbackResult;
import app.bootstrap.CheckoutMinimalQueryWriter;
import app.bootstrap.ResultCallback2;
import p9.g_2;

/**
 * The app's own mutation lambda (renamed under an AndroidX package): with a default-address input,
 * sets the customer's default address; with a mailing address, sets the current checkout's
 * shipping address and reads back the checkout without shipping rates. As the size chart request's
 * error listener, a failed request hides the product's size chart row. As a callback of a login opened
 * from the menu: the login is done, so its screen closes.
 */
public final class a_2 implements x7_2, Response.ErrorListener, ResultCallback2 {
    /**
     * Its runtime type decides which entry point may use this object.
     */
    public final Object input;

    public a_2(s3_2 input) {
        this.input = input;
    }

    public a_2(j6_2 input) {
        this.input = input;
    }

    public a_2(CommonLoginActivity activity) {
        this.input = activity;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        // success and args are ignored: any answer closes the login with RESULT_OK.
        CommonLoginActivity activity = (CommonLoginActivity) input;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public a_2(CallbackResult input) {
        this.input = input;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((CallbackResult) input).updateProductDetail(false);
    }

    @Override
    public void i(w7_2 mutation) {
        // Only an s3_2 input writes the default-address mutation. Any other input reaching i is
        // cast to j6_2 below.
        if (input instanceof s3_2) {
            mutation.b("customerDefaultAddressUpdate");
            mutation.a.append("(customerAccessToken:");
            g_2.a(mutation.a, ((s3_2) input).a);
            mutation.a.append(",addressId:");
            g_2.a(mutation.a, ((s3_2) input).i);
            // The selection asks for the customer id and the user errors, so a result handler can
            // tell whether the change was refused.
            mutation.a.append("){customer{id},customerUserErrors{code,field,message}}");
            return;
        }
        mutation.b("checkoutShippingAddressUpdateV2");
        mutation.a.append("(shippingAddress:");
        ((j6_2) input).a(mutation.a);
        mutation.a.append(",checkoutId:");
        // The checkout id is read from the application's current checkout, so a checkout must
        // exist before this mutation is written.
        g_2.a(mutation.a, BelritoApplication.instance.checkout.getId().toString());
        mutation.a.append("){checkout{");
        // The returned checkout's fields are written by CheckoutMinimalQueryWriter, inside the
        // checkout braces opened just before.
        new p2_2(mutation.a).d(new CheckoutMinimalQueryWriter());
        mutation.a.append("},checkoutUserErrors{code,field,message}}");
    }
}
