/*
 * Callback object whose behaviour for several library interfaces is selected by an integer kind
 * fixed at construction; the static constants are preset kinds. It appends field selections to a
 * query builder's StringBuilder, decodes a DeviceInfo from a Bundle, records a feature check
 * result in AppContextProvider and accepts every Volley request as a filter. Only b and f read
 * kind; the other methods behave the same for every instance.
 */
package app.callbacks2;

import android.os.Bundle;

import app.bootstrap.ResultCallback2;

import app.callbacks.QueryConfig;

import app.product.detail.SessionBundleParser;

import app.tasks.FeatureChecker;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.DeviceInfo;
import com.belrito.base.activity.CommonLoginActivity;

public final class ConfigCallbacks implements FeatureChecker.Callback, com.google.android.exoplayer2.f_2.a_2,
        com.google.crypto.tink.internal.n_2.a_2, ResultCallback2, com.shopify.buy3.b_2.a8_2, com.shopify.buy3.b_2.e_2,
        RequestQueue.RequestFilter {
    /**
     * Selector read by b and f; values not matched by a case fall to the default branch, as 15
     * does in both.
     */
    public final int kind;
    public static final ConfigCallbacks ZERO = new ConfigCallbacks(0);
    public static final ConfigCallbacks TWO = new ConfigCallbacks(2);
    public static final ConfigCallbacks THREE = new ConfigCallbacks(3);
    public static final ConfigCallbacks SIX = new ConfigCallbacks(6);
    public static final ConfigCallbacks SEVEN = new ConfigCallbacks(7);
    public static final ConfigCallbacks NINE = new ConfigCallbacks(9);
    public static final ConfigCallbacks TEN = new ConfigCallbacks(10);
    public static final ConfigCallbacks ELEVEN = new ConfigCallbacks(11);
    public static final ConfigCallbacks FIFTEEN = new ConfigCallbacks(15);

    public ConfigCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true for every request, so when passed to Volley's RequestQueue.cancelAll it matches
     * all queued requests.
     */
    @Override
    public boolean apply(Request request) {
        return true;
    }

    /**
     * All three branches append the same four fields, three of them each followed by a braced
     * amount and currencyCode selection, so kind does not change the output here.
     */
    public void b(com.shopify.buy3.b_2.d_2 query) {
        int i = this.kind;
        switch (i) {
            case 7:
                query.b("balance");
                // Braces go straight onto query.a around the sub-fields; each '{' needs its '}'
                // after the pair, or later fields land inside the wrong selection.
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("amountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("lastCharacters");
                query.b("presentmentAmountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                return;
            case 9:
                query.b("balance");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("amountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("lastCharacters");
                query.b("presentmentAmountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                return;
            default:
                query.b("balance");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("amountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
                query.b("lastCharacters");
                query.b("presentmentAmountUsed");
                query.a.append('{');
                androidx.constraintlayout.core.state.PairAppender.appendFields(query.a, "amount", ',', "currencyCode");
                query.a.append('}');
        }
    }

    @Override
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // Each of the three ints falls back to 0 when its key is absent, so an empty bundle yields
        // DeviceInfo(0, 0, 0).
        return new DeviceInfo(bundle.getInt(DeviceInfo.a(0), 0), bundle.getInt(DeviceInfo.a(1), 0), bundle.getInt(DeviceInfo.a(2), 0));
    }

    @Override
    public final void f(com.shopify.buy3.b_2.z7_2 query) {
        switch (this.kind) {
            // Kind 6 passes SessionBundleParser.modeEight to query.d and writes nothing directly.
            case 6:
                query.d(SessionBundleParser.modeEight);
                return;
            default:
                int i = QueryConfig.mode;
                query.c("Checkout");
                // sb is the same StringBuilder as query.a, so text written through sb, the helper
                // query objects and query.a interleaves in call order.
                StringBuilder sb = query.a;
                // The order field is emitted through a new builder wrapping sb, and its selection
                // is then opened with '{'.
                new com.shopify.buy3.b_2.p2_2(sb).b("order");
                sb.append('{');
                com.shopify.buy3.b_2.l8_2 orderQuery = new com.shopify.buy3.b_2.l8_2(sb);
                androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalPrice", sb, '{', "amount");
                androidx.constraintlayout.core.state.s_2.a(sb, ',', "currencyCode", '}');
                androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalShippingPrice", sb, '{', "amount");
                androidx.constraintlayout.core.state.s_2.a(sb, ',', "currencyCode", '}');
                androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalTax", sb, '{', "amount");
                // Appends two closing braces: one ends totalTax like the earlier price fields, and
                // the extra one matches the '{' opened after order.
                sb.append(',').append("currencyCode").append('}').append('}');
                query.a.append('}');
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
        if (enabled) {
            // Only a true result sets configFeatureEnabled; false leaves the current value, so the
            // flag never goes back to false here.
            AppContextProvider.configFeatureEnabled = true;
        }
    }

    @Override
    public final void onResult(boolean result, Object[] values) {
        int i = CommonLoginActivity.loginMode;
    }
}
