/*
 * Chains the steps of saving an address to the checkout, where each step builds the callback for
 * the next with a new type code. Type 0 copies the returned address into a mailing-address input,
 * builds a checkout query from it and runs it through the graph client, which reports back as type
 * 1. Type 1 stores the address on the app-wide checkout, then either continues (billing) or
 * re-queries the cart with a timeout, which reports back as type 2. Type 2 continues on success.
 * Any failure posts AddressUpdateTask to the UI thread with the params and the failing step's code
 * (0, 1 or 2).
 */
package app.actions;

import app.bootstrap.CheckoutRequests;
import app.bootstrap.CheckoutResultCallback;
import app.bootstrap.ResultCallback2;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.shopify.buy3.b_2;

import java.util.Objects;

import m9.j_2;
import n9.e_2;

public final class CheckoutCallback implements ResultCallback2 {
    public final int type;
    public final CommonChooseAdressActivity activity;
    public final String source;

    public CheckoutCallback(CommonChooseAdressActivity activity, String source, int type) {
        this.type = type;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onResult(boolean result, Object[] params) {
        switch (this.type) {
            case 0:
                CommonChooseAdressActivity activitySaveAddress = this.activity;
                String source = this.source;
                int requestCodeSaveAddress = CommonChooseAdressActivity.defaultRequestCode;
                Objects.requireNonNull(activitySaveAddress);
                if (result) {
                    // On success params[0] must hold the address object; the cast throws if it
                    // does not.
                    b_2.g6_2 address = (b_2.g6_2) params[0];
                    // The same source string is carried into every later step so that
                    // continueCheckout finally receives the caller's value.
                    CheckoutCallback callbackforsave = new CheckoutCallback(activitySaveAddress, source, 1);
                    // Ten address fields are copied one by one into a fresh input object.
                    b_2.j6_2 mailing2 = new b_2.j6_2();
                    mailing2.b(address.n());
                    mailing2.c(address.o());
                    mailing2.d(address.p());
                    mailing2.f(address.r());
                    mailing2.e(address.q());
                    mailing2.g(address.t());
                    mailing2.h(address.u());
                    mailing2.j(address.x());
                    mailing2.k(address.y());
                    mailing2.i(address.w());
                    b_2.w7_2 query3 = CheckoutRequests.buildCheckoutQuery(mailing2);
                    j_2 task3 = BelritoApplication.instance.getGraphClient().b(query3);
                    // CheckoutResultCallback with code 10 passes the query's outcome to
                    // callbackforsave, which picks up at type 1.
                    CheckoutResultCallback handler3 = new CheckoutResultCallback(query3, callbackforsave, 10);
                    ((e_2) task3).d(handler3);
                } else {
                    activitySaveAddress.runOnUiThread(new AddressUpdateTask(activitySaveAddress, params, 0));
                }
                break;
            case 1:
                CommonChooseAdressActivity activitySaveCheckout = this.activity;
                String source2 = this.source;
                int requestCodeSaveCheckout = CommonChooseAdressActivity.defaultRequestCode;
                Objects.requireNonNull(activitySaveCheckout);
                if (result) {
                    b_2.g6_2 addressForSave = (b_2.g6_2) params[0];
                    BelritoApplication.instance.checkout.setShippingAddress(addressForSave);
                    // The billing step ends here; the shipping step first refreshes the cart so
                    // totals reflect the new address, then continues in type 2.
                    if (!activitySaveCheckout.isShippingStep()) {
                        activitySaveCheckout.continueCheckout(source2);
                    } else {
                        CheckoutRequests.buildCartQuery();
                        CheckoutRequests.queryWithTimeout(activitySaveCheckout, new CheckoutCallback(activitySaveCheckout, source2, 2));
                    }
                } else {
                    Runnable toastrunner = new AddressUpdateTask(activitySaveCheckout, params, 1);
                    activitySaveCheckout.runOnUiThread(toastrunner);
                }
                break;
            // Only the codes 0 and 1 have their own cases; code 2, and any other value, lands
            // here.
            default:
                CommonChooseAdressActivity activityUpdateCheckout = this.activity;
                String source3 = this.source;
                int requestCodeUpdateCheckout = CommonChooseAdressActivity.defaultRequestCode;
                if (result) {
                    activityUpdateCheckout.continueCheckout(source3);
                } else {
                    Runnable toastrunner3 = new AddressUpdateTask(activityUpdateCheckout, params, 2);
                    activityUpdateCheckout.runOnUiThread(toastrunner3);
                }
        }
    }
}
