/*
 * Callback object whose kind-tagged constants act as a Volley filter, a Bundle decoder for
 * ExoPlaybackException, an extractor source that defers to ExtractorDefaults, and a writer of
 * order price fields. No method reads kind, so every constant behaves the same; the field only
 * tells instances apart.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;

import app.bootstrap.ResultCallback2;

import app.callbacks.QueryConfig;

import app.extractors.ExtractorDefaults;
import app.extractors.ExtractorsSource;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.belrito.base.activity.CommonLoginActivity;

import java.util.Map;

public final class ExtractorFactory implements AppContextProvider.Listener, com.google.android.exoplayer2.f_2.a_2,
        ExtractorsSource, com.google.crypto.tink.internal.l_2.a_2, ResultCallback2, RequestQueue.RequestFilter,
        com.shopify.buy3.b_2.q2_2 {
    public final int kind;
    public static final ExtractorFactory ZERO = new ExtractorFactory(0);
    public static final ExtractorFactory ONE = new ExtractorFactory(1);
    public static final ExtractorFactory THREE = new ExtractorFactory(3);
    public static final ExtractorFactory FOUR = new ExtractorFactory(4);
    public static final ExtractorFactory FIVE = new ExtractorFactory(5);
    public static final ExtractorFactory THIRTEEN = new ExtractorFactory(13);

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Matches every request, so cancelAll with this filter cancels the whole queue.
     */
    @Override
    public final boolean apply(Request request) {
        return true;
    }

    @Override
    public final void c(com.shopify.buy3.b_2.p2_2 query) {
        int i = QueryConfig.mode;
        query.b("order");
        query.a.append('{');
        // sb and query.a are one builder, and the helper query object writes into it too, so the
        // order of calls is the order of the text.
        StringBuilder sb = query.a;
        com.shopify.buy3.b_2.l8_2 orderQuery = new com.shopify.buy3.b_2.l8_2(sb);
        // totalPrice, totalShippingPrice and totalTax are written in that order, each with an
        // amount and currencyCode selection, as in ConfigCallbacks.f.
        androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalPrice", sb, '{', "amount");
        androidx.constraintlayout.core.state.s_2.a(sb, ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalShippingPrice", sb, '{', "amount");
        androidx.constraintlayout.core.state.s_2.a(sb, ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.r_2.a(orderQuery, "totalTax", sb, '{', "amount");
        androidx.constraintlayout.core.state.s_2.a(sb, ',', "currencyCode", '}');
        // Closes the selection opened after the order field.
        query.a.append('}');
    }

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorDefaults.createDefault();
    }

    @Override
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        return new ExoPlaybackException(bundle);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory along with the uri and map, leaving the choice of extractors to
        // ExtractorDefaults.
        return ExtractorDefaults.create(this, uri, map);
    }

    @Override
    public final void onResult(boolean result, Object[] values) {
        int i = CommonLoginActivity.loginMode;
    }
}
