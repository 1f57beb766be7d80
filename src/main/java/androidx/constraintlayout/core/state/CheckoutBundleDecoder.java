/*
 * Eight shared instances, built in the static block and told apart only by a kind number that no
 * method here reads, each bundle several unrelated callbacks. Each instance eases animations
 * through a Transition interpolator and tests ID3 frame identifiers. It also rebuilds an ExoPlayer
 * MediaItem from a Bundle and writes a Checkout order-totals fragment into a Storefront node
 * query. Its two boolean callbacks either schedule a delayed search refresh or start the
 * monitoring feature. No instance state changes after construction, so the methods can be called
 * in any order.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.actions.SearchRefreshRunnable;
import app.callbacks.BoolCallback;
import app.callbacks.CheckoutWebViewClient;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.shopify.buy3.Storefront;

import crash.CrashReporter;

import features.FeatureCheck;

import id3.FrameDecoder;

import java.util.Objects;

import monitoring.MonitorFeature;

public final class CheckoutBundleDecoder implements Interpolator, FeatureCheck.Callback, Bundleable.Creator,
        FrameDecoder.FramePredicate, com.google.crypto.tink.internal.l_2.a_2, BoolCallback, Storefront.FragmentDefinition,
        Storefront.NodeQueryDefinition {
    public static final CheckoutBundleDecoder CHECKOUT_0;
    public static final CheckoutBundleDecoder CHECKOUT_1;
    public static final CheckoutBundleDecoder CHECKOUT_10;
    public static final CheckoutBundleDecoder CHECKOUT_17;
    public static final CheckoutBundleDecoder CHECKOUT_2;
    public static final CheckoutBundleDecoder CHECKOUT_3;
    public static final CheckoutBundleDecoder CHECKOUT_4;
    public static final CheckoutBundleDecoder CHECKOUT_5;
    public final int kind;

    static {
        CHECKOUT_0 = new CheckoutBundleDecoder(0);
        CHECKOUT_1 = new CheckoutBundleDecoder(1);
        CHECKOUT_2 = new CheckoutBundleDecoder(2);
        CHECKOUT_3 = new CheckoutBundleDecoder(3);
        CHECKOUT_4 = new CheckoutBundleDecoder(4);
        CHECKOUT_5 = new CheckoutBundleDecoder(5);
        CHECKOUT_10 = new CheckoutBundleDecoder(10);
        CHECKOUT_17 = new CheckoutBundleDecoder(17);
    }

    public CheckoutBundleDecoder(final int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(final float n) {
        // Every call asks Transition for interpolator type 0 with a null argument and passes the
        // fraction through unchanged.
        return Transition.getInterpolator(0, null).getInterpolation(n);
    }

    @Override
    public boolean evaluate(final int majorVersion, final int id0, final int id1, final int id2, final int id3) {
        // Reading the field makes sure its class is loaded first.
        final FrameDecoder.FramePredicate predicate = Mp3Extractor.REQUIRED_ID3_FRAME_PREDICATE;
        // Accepts exactly two four-identifier sequences, and the fourth identifier only has to
        // match when majorVersion is not 2. Example: majorVersion 2 with ids 67, 79, 77, 0 passes
        // the first test and returns true, while majorVersion 3 with the same ids fails both tests
        // and returns false.
        if (id0 != 67 || id1 != 79 || id2 != 77 || (id3 != 77 && majorVersion != 2)) {
            final int n7 = 77;
            if (id0 != n7 || id1 != 76 || id2 != 76 || (id3 != 84 && majorVersion != 2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResult(final boolean b) {
        final int filterState = IntegrationSearchFilterActivity.filterState;
        // The boolean is ignored: every call posts the shared SearchRefreshRunnable to the main
        // looper 150 ms later, so repeated calls queue repeated refreshes.
        new Handler(Looper.getMainLooper()).postDelayed(SearchRefreshRunnable.INSTANCE, 150L);
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        // A missing id becomes the empty string, and the null check stops construction if the id
        // is still null.
        final String string = bundle.getString(MediaItem.keyForField(0), "");
        Objects.requireNonNull(string);
        // Each nested part is optional: an absent sub-bundle falls back to the shared UNSET or
        // EMPTY constant, so a bundle holding only an id still yields a full MediaItem.
        final Bundle bundle2 = bundle.getBundle(MediaItem.keyForField(1));
        MediaItem.LiveConfiguration liveConfiguration;
        if (bundle2 == null) {
            liveConfiguration = MediaItem.LiveConfiguration.UNSET;
        }
        else {
            liveConfiguration = (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle2);
        }
        final Bundle bundle3 = bundle.getBundle(MediaItem.keyForField(2));
        MediaMetadata mediaMetadata;
        if (bundle3 == null) {
            mediaMetadata = MediaMetadata.EMPTY;
        }
        else {
            mediaMetadata = (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle3);
        }
        final Bundle bundle4 = bundle.getBundle(MediaItem.keyForField(3));
        MediaItem.ClippingProperties clippingProperties;
        if (bundle4 == null) {
            clippingProperties = MediaItem.ClippingProperties.UNSET;
        }
        else {
            // The ClippingConfiguration creator's result is cast to ClippingProperties, so any
            // other type it returns throws here.
            clippingProperties = (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle4);
        }
        return new MediaItem(string, clippingProperties, null, liveConfiguration, mediaMetadata);
    }

    @Override
    public void define(final Storefront.NodeQuery nodeQuery) {
        final int defaultState = CheckoutWebViewClient.DEFAULT_STATE;
        // Everything is appended to the node query's shared text builder: the order's total price,
        // total shipping price and total tax, each with amount and currency code.
        nodeQuery.startInlineFragment("Checkout");
        StringBuilder builder;
        new Storefront.CheckoutQuery(builder = nodeQuery.queryBuilder).startField("order");
        builder.append('{');
        final Storefront.OrderQuery orderQuery = new Storefront.OrderQuery(builder);
        r_2.a(orderQuery, "totalPrice", builder, '{', "amount");
        s_2.a(builder, ',', "currencyCode", '}');
        r_2.a(orderQuery, "totalShippingPrice", builder, '{', "amount");
        s_2.a(builder, ',', "currencyCode", '}');
        r_2.a(orderQuery, "totalTax", builder, '{', "amount");
        builder.append(',').append("currencyCode").append('}').append('}');
        // Closes the Checkout inline fragment; the brace before it pairs with the one appended
        // after the order field.
        nodeQuery.queryBuilder.append('}');
    }

    @Override
    public void onCompleted(final boolean enabled) {
        // A false result does nothing, and nothing starts while CrashReporter flags the feature as
        // crashing.
        if (enabled) {
            final MonitorFeature feature = MonitorFeature.INSTANCE;
            if (!CrashReporter.isCrashing(MonitorFeature.class)) {
                try {
                    // The flag is set before start, so it stays true if start throws; the
                    // Throwable then goes to CrashReporter instead of reaching the caller.
                    MonitorFeature.enabled = true;
                    feature.start();
                }
                catch (final Throwable t) {
                    CrashReporter.handle(t, MonitorFeature.class);
                }
            }
        }
    }
}
