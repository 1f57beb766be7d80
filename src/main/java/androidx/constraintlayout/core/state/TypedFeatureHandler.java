/*
 * Another group of single-purpose callbacks: a Transition interpolator, an extractor factory
 * yielding a FragmentedMp4Extractor, a Bundle restorer that checks start and end positions, an
 * analytics starter, and GraphQL selection writers for images and order price totals. Each writer
 * appends only into the builder of the query object it is given and keeps nothing between calls.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.util.Assertions;

import app.analytics.Analytics;
import app.analytics.AnalyticsConfig;
import app.crash.CrashReporter;
import app.media.ExtractorsFactory;
import app.media.ExtractorsFactoryHelper;
import app.tasks.LocaleUtil;
import app.tasks.TaskExecutor;
import app.callbacks.CheckoutWebViewClient;

import java.util.Map;

public final class TypedFeatureHandler implements Interpolator, TaskExecutor.Callback, Bundleable.Creator, ExtractorsFactory,
        com.google.crypto.tink.internal.d_2.a_2, com.shopify.buy3.b_2.e_2, com.shopify.buy3.b_2.v5_2,
        com.shopify.buy3.b_2.q2_2 {
    public static final TypedFeatureHandler INSTANCE_0 = new TypedFeatureHandler(0);
    public static final TypedFeatureHandler INSTANCE_1 = new TypedFeatureHandler(1);
    public static final TypedFeatureHandler INSTANCE_2 = new TypedFeatureHandler(2);
    public static final TypedFeatureHandler INSTANCE_4 = new TypedFeatureHandler(4);
    public final int type;

    public TypedFeatureHandler(int type) {
        this.type = type;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float fraction) {
        // Asks Transition for the interpolator with code 1 and no string on every call and
        // delegates the fraction to it.
        return Transition.getInterpolator(1, null).getInterpolation(fraction);
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] getExtractorsFor(Uri uri, Map map) {
        return ExtractorsFactoryHelper.getExtractorsFor(this, uri, map);
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] createExtractors() {
        // A fresh one-element array holding a FragmentedMp4Extractor with flags 0 is built on
        // every call.
        return new Extractor[]{new FragmentedMp4Extractor(0)};
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        com.google.android.exoplayer2.p_2.d_2.a_2 builder = new com.google.android.exoplayer2.p_2.d_2.a_2();
        long startPosition = bundle.getLong(com.google.android.exoplayer2.p_2.d_2.a(0), 0L);
        // The start position must be non-negative; a missing key defaults to 0 and passes.
        Assertions.checkArgument(startPosition >= 0L);
        builder.a = startPosition;
        long endPosition = bundle.getLong(com.google.android.exoplayer2.p_2.d_2.a(1), Long.MIN_VALUE);
        // The end position must be Long.MIN_VALUE, also the default for a missing key, or
        // non-negative; for example -5 makes checkArgument throw IllegalArgumentException. Start
        // and end are not compared with each other.
        Assertions.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0L);
        builder.b = endPosition;
        // The three booleans default to false when their keys are missing.
        builder.c = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(2), false);
        builder.d = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(3), false);
        builder.e = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(4), false);
        return builder.a();
    }

    @Override // app.tasks.TaskExecutor.Callback
    public void enableFeature(boolean enabled) {
        if (enabled) {
            Analytics analytics = Analytics.INSTANCE;
            // Runs only when enabled and Analytics is not reported crashing;
            // AnalyticsConfig.INSTANCE goes to LocaleUtil.runInBackground, and any Throwable from
            // that call is sent to CrashReporter against Analytics.
            if (!CrashReporter.isCrashing(Analytics.class)) {
                try {
                    LocaleUtil.runInBackground(AnalyticsConfig.INSTANCE);
                } catch (Throwable throwable) {
                    CrashReporter.handleThrowable(throwable, Analytics.class);
                }
            }
        }
    }

    @Override // com.shopify.buy3.b_2.v5_2
    public void b(com.shopify.buy3.b_2.u5_2 imageQuery) {
        // The same pair of calls MultiTypeHandler makes for the variant image selection.
        imageQuery.startField("id");
        imageQuery.d();
    }

    @Override // com.shopify.buy3.b_2.q2_2
    public void c(com.shopify.buy3.b_2.p2_2 priceTotalsQuery) {
        // Writes order{...} with totalPrice, totalShippingPrice and totalTax, each passed with
        // amount to r_2 and with currencyCode to s_2, all three sharing one l8_2 over the same
        // builder.
        priceTotalsQuery.startField("order");
        priceTotalsQuery.queryBuilder.append('{');
        StringBuilder builder = priceTotalsQuery.queryBuilder;
        com.shopify.buy3.b_2.l8_2 moneyQuery = new com.shopify.buy3.b_2.l8_2(builder);
        r_2.a(moneyQuery, "totalPrice", builder, '{', "amount");
        s_2.a(builder, ',', "currencyCode", '}');
        r_2.a(moneyQuery, "totalShippingPrice", builder, '{', "amount");
        s_2.a(builder, ',', "currencyCode", '}');
        r_2.a(moneyQuery, "totalTax", builder, '{', "amount");
        s_2.a(builder, ',', "currencyCode", '}');
        priceTotalsQuery.queryBuilder.append('}');
    }
}
