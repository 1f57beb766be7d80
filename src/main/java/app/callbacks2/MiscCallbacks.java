/*
 * Callback object with preset kind constants whose methods ignore kind. It wraps a MacKey in a
 * ChunkedMacImpl, appends name, email, id and phone fields to a query, passes the application's
 * current checkout id and ConfigCallbacks.FIFTEEN to query.e, records a feature check result and
 * accepts every Volley request.
 */
package app.callbacks2;

import app.bootstrap.ResultCallback2;

import app.callbacks.QueryConfig;

import app.keys.KeyMaterial;

import app.mac.MacKey;

import app.macimpl.ChunkedMacImpl;

import app.tasks.FeatureChecker;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.uxcam.internals.gu;

import java.security.GeneralSecurityException;

public final class MiscCallbacks implements FeatureChecker.Callback, com.google.crypto.tink.internal.p_2.a_2,
        ResultCallback2, com.shopify.buy3.b_2.z2_2, com.shopify.buy3.b_2.h4_2, com.shopify.buy3.b_2.g2_2,
        RequestQueue.RequestFilter, com.shopify.buy3.b_2.y2_2.b_3, com.shopify.buy3.b_2.w2_2,
        com.shopify.buy3.b_2.ca_2, gu.ab_2 {
    public final int kind;
    public static final MiscCallbacks ZERO = new MiscCallbacks(0);
    public static final MiscCallbacks ONE = new MiscCallbacks(1);
    public static final MiscCallbacks TWO = new MiscCallbacks(2);
    public static final MiscCallbacks EIGHT = new MiscCallbacks(8);
    public static final MiscCallbacks NINE = new MiscCallbacks(9);
    public static final MiscCallbacks TEN = new MiscCallbacks(10);
    public static final MiscCallbacks FOURTEEN = new MiscCallbacks(14);
    public static final MiscCallbacks FIFTEEN = new MiscCallbacks(15);

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(String str) {
        gu.a(str);
    }

    @Override
    public final Object b(KeyMaterial key) throws GeneralSecurityException {
        // The cast throws ClassCastException for key material that is not a MacKey.
        return new ChunkedMacImpl((MacKey) key);
    }

    @Override
    public final boolean apply(Request request) {
        return true;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
        // Only a true result sets miscFeatureEnabled; false never clears it.
        if (enabled) {
            AppContextProvider.miscFeatureEnabled = true;
        }
    }

    @Override
    public final void i(com.shopify.buy3.b_2.g4_2 query) {
        // Writes firstName, lastName, email and id through QueryFieldWriter, then phone, in that
        // order.
        QueryFieldWriter.appendFields(query, "firstName", "lastName", "email", "id");
        query.b("phone");
    }

    @Override
    public final void j(com.shopify.buy3.b_2.ba_2 query) {
        int i = QueryConfig.mode;
        // Needs BelritoApplication.instance and its checkout to be non-null, or a
        // NullPointerException is thrown; FIFTEEN carries kind 15, which ConfigCallbacks'
        // kind-dependent methods treat as their default case.
        query.e(BelritoApplication.instance.checkout.getId(), ConfigCallbacks.FIFTEEN);
    }

    @Override
    public final void onResult(boolean result, Object[] values) {
        int i = CommonLoginActivity.loginMode;
    }
}
