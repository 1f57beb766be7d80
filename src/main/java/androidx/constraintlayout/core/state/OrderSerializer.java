/*
 * Five shared instances whose kind number picks the behaviour of two methods. In fromBundle, kind
 * 1 decodes a PercentageRating and every other kind decodes track selector parameters. In the node
 * query, kind 5 writes a Collection fragment and every other kind writes a product query. The
 * remaining methods ignore kind: a Transition interpolator, ExoPlayer extractor factories, and
 * Storefront builders for a checkout's order, a node lookup of the application's checkout and
 * image fields.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import app.bootstrap.ProductQueryWriter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.belrito.BelritoApplication;
import com.shopify.buy3.Storefront;

import definitions.NodeDefinitions;

import app.extractors.ExtractorDefaults;
import app.extractors.ExtractorsSource;

import formats.FormatExtractor;

import graphql.QueryWriter;

import java.util.Map;

public final class OrderSerializer implements Interpolator, Bundleable.Creator, ExtractorsSource,
        com.google.crypto.tink.internal.l_2.a_2, Storefront.NodeQueryDefinition, Storefront.QueryRootQueryDefinition,
        Storefront.CheckoutQueryDefinition, Storefront.ImageQueryDefinition {
    public static final OrderSerializer ORDER;
    public static final OrderSerializer PLAYBACK_SPEED;
    /**
     * Created by its own initializer, so it exists before the four made in the static block; kind
     * 2 takes the default branch in both kind-dependent methods.
     */
    public static final OrderSerializer TRACK_SELECTION = new OrderSerializer(2);
    public static final OrderSerializer PLAYER_INFO;
    public static final OrderSerializer COLLECTION;
    // Selects which behaviour this shared instance provides.
    public final int kind;

    static {
        ORDER = new OrderSerializer(0);
        PLAYBACK_SPEED = new OrderSerializer(1);
        PLAYER_INFO = new OrderSerializer(4);
        COLLECTION = new OrderSerializer(5);
    }

    public OrderSerializer(final int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(final float n) {
        return Transition.getInterpolator(3, null).getInterpolation(n);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new one-element array holding a new FormatExtractor.
        return new Extractor[] { new FormatExtractor() };
    }

    @Override
    public Extractor[] createExtractors(final Uri uri, final Map map) {
        // Passes this factory with the URI and map to ExtractorDefaults, which builds the result.
        return ExtractorDefaults.create(this, uri, map);
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        switch (this.kind) {
            case 1: {
                // Reading the field makes sure its class is loaded first.
                final Bundleable.Creator<PercentageRating> creator = PercentageRating.CREATOR;
                // The bundle must store rating type 1 under the base-36 key "0", otherwise the
                // assertion fails, and a missing key reads as -1 and fails too. For the percent,
                // -1 means unset: {"0": 1, "1": 42.5} gives a 42.5 rating, while {"0": 1} gives an
                // unset rating.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                final float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return (percent == -1.0f) ? new PercentageRating() : new PercentageRating(percent);
            }
            default: {
                final DefaultTrackSelector.Parameters defaults = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
                // Restores the parameters from the bundle with a null context.
                return new DefaultTrackSelector.ParametersBuilder(bundle, null).build();
            }
        }
    }

    @Override
    public void define(final Storefront.QueryRootQuery queryRoot) {
        // Queries the node of the checkout, so checkout must be set before this runs.
        queryRoot.node(BelritoApplication.instance.checkout.getId(), NodeDefinitions.NODE);
    }

    @Override
    public void define(final Storefront.CheckoutQuery checkoutQuery) {
        // The checkout's shared builder gets the order fields, including totalPrice with amount
        // and currency code, inside braces. The closing brace must come before orderStatusUrl and
        // ready so those two stay checkout fields.
        checkoutQuery.startField("order");
        checkoutQuery.queryBuilder.append('{');
        StringBuilder builder;
        final Storefront.OrderQuery orderQuery = new Storefront.OrderQuery(builder = checkoutQuery.queryBuilder);
        orderQuery.startField("processedAt");
        orderQuery.startField("orderNumber");
        orderQuery.startField("totalPrice");
        t_2.a(builder, '{', "amount", ',', "currencyCode");
        builder.append('}');
        checkoutQuery.queryBuilder.append('}');
        checkoutQuery.startField("orderStatusUrl");
        checkoutQuery.startField("ready");
    }

    @Override
    public void define(final Storefront.NodeQuery nodeQuery) {
        // Example: COLLECTION (kind 5) writes a Collection fragment with the title and the image's
        // URL and id. ORDER (kind 0), or any other kind, hands the node query to a new
        // ProductQueryWriter.
        if (this.kind != 5) {
            nodeQuery.onProduct(new ProductQueryWriter());
        }
        else {
            nodeQuery.startInlineFragment("Collection");
            StringBuilder builder;
            final Storefront.CollectionQuery collectionQuery = new Storefront.CollectionQuery(builder = nodeQuery.queryBuilder);
            collectionQuery.startField("title");
            collectionQuery.startField("image");
            builder.append('{');
            final Storefront.ImageQuery imageQuery = new Storefront.ImageQuery(builder);
            imageQuery.url();
            imageQuery.startField("id");
            builder.append('}');
            // Closes the Collection inline fragment after the image selection's own closing brace.
            nodeQuery.queryBuilder.append('}');
        }
    }

    @Override
    public void define(final Storefront.ImageQuery imageQuery) {
        imageQuery.startField("id");
        imageQuery.url();
    }
}
