/*
 * Serves as a shared strategy object for several callers: it writes Storefront GraphQL selections
 * for images, customers and the shop, builds a TracksInfo.TrackGroupInfo from a Bundle, and maps
 * cursor rows to TransportContext values. The define methods append to the StringBuilder held in
 * field a of the query they receive, opening and closing braces around nested selections. Only the
 * image selection reads kind.
 */
package app.product.detail;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import bundles.BundleHelper;
import priority.PriorityCodes;
import tracks.MediaTrackGroup;
import transport.TransportContext;
import transport.TransportContextValue;

import com.belrito.BelritoApplication;

import persistence.EventStore;

import java.util.ArrayList;
import java.util.Objects;

public final class ShopQuery implements EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator,
    com.shopify.buy3.Storefront.QueryRootQueryDefinition, com.shopify.buy3.Storefront.CustomerQueryDefinition, com.shopify.buy3.Storefront.ImageQueryDefinition {
    public final int kind;

    public static final ShopQuery ROWS = new ShopQuery(0);
    public static final ShopQuery SIMPLE = new ShopQuery(1);
    public static final ShopQuery CHECKOUT = new ShopQuery(10);
    public static final ShopQuery SHOP = new ShopQuery(12);

    public ShopQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final void define(com.shopify.buy3.Storefront.ImageQuery rawCheckoutQuery) {
        // Kind 10 requests id and a url with transform arguments, while every other kind writes id
        // followed by d().
        switch (this.kind) {
            case 10:
                rawCheckoutQuery.b("id");
                rawCheckoutQuery.b("url");
                com.shopify.buy3.Storefront.ImageQuery.a_2 urlArguments = rawCheckoutQuery.new a_2(rawCheckoutQuery.a);
                com.shopify.buy3.Storefront.w5_2 transformInput = new com.shopify.buy3.Storefront.w5_2();
                // Both transform fields receive the same value computed from the application
                // instance.
                transformInput.i = androidx.constraintlayout.core.state.o_2.a(BelritoApplication.instance);
                transformInput.j = androidx.constraintlayout.core.state.o_2.a(BelritoApplication.instance);
                urlArguments.b(transformInput);
                // The closing parenthesis is appended only when the argument writer's c flag is
                // false.
                if (!urlArguments.c) {
                    urlArguments.a.append(')');
                }
                return;
            default:
                rawCheckoutQuery.b("id");
                rawCheckoutQuery.d();
                return;
        }
    }

    @Override
    public final void define(com.shopify.buy3.Storefront.CustomerQuery customerQuery) {
        customerQuery.b("id");
        customerQuery.b("defaultAddress");
        customerQuery.a.append('{');
        // The address query shares the builder, so all address fields, ending with zip, land
        // inside the braces around defaultAddress.
        com.shopify.buy3.Storefront.MailingAddressQuery addressQuery = new com.shopify.buy3.Storefront.MailingAddressQuery(customerQuery.a);
        androidx.constraintlayout.core.state.p_2.a(addressQuery, "formattedArea", "company", "address1", "countryCodeV2");
        androidx.constraintlayout.core.state.q_2.a(addressQuery, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.q_2.a(addressQuery, "firstName", "lastName", "name", "phone");
        addressQuery.b("zip");
        customerQuery.a.append('}');
    }

    @Override
    public final void define(com.shopify.buy3.Storefront.QueryRootQuery shopifyClient) {
        // Produces shop{shipsToCountries} on the root query.
        shopifyClient.b("shop");
        shopifyClient.a.append('{');
        new com.shopify.buy3.Storefront.ShopQuery(shopifyClient.a).b("shipsToCountries");
        shopifyClient.a.append('}');
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        MediaTrackGroup trackGroup = BundleHelper.fromNullableBundle(MediaTrackGroup.CREATOR, bundle.getBundle(com.google.android.exoplayer2.TracksInfo.TrackGroupInfo.keyForField(0)));
        // A missing group bundle leaves trackGroup null, and this check then throws
        // NullPointerException instead of failing later on its length.
        Objects.requireNonNull(trackGroup);
        // Absent arrays default to zero-filled and false-filled arrays sized to the group, and the
        // int defaults to -1; for a group of length 3 with no arrays stored this gives [0,0,0] and
        // [false,false,false].
        return new com.google.android.exoplayer2.TracksInfo.TrackGroupInfo(trackGroup, com.google.common.base.MoreObjects.firstNonNull(bundle.getIntArray(com.google.android.exoplayer2.TracksInfo.TrackGroupInfo.keyForField(1)), new int[trackGroup.length]), bundle.getInt(com.google.android.exoplayer2.TracksInfo.TrackGroupInfo.keyForField(2), -1), com.google.common.base.MoreObjects.firstNonNull(bundle.getBooleanArray(com.google.android.exoplayer2.TracksInfo.TrackGroupInfo.keyForField(3)), new boolean[trackGroup.length]));
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // Reads column 1 as the backend name, column 2 as a priority code and column 3 as Base64
        // text; an empty cursor returns an empty list.
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityCodes.fromCode(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null column keeps extras null instead of passing null to the Base64 decoder.
            byte[] extras = string == null ? null : Base64.decode(string, 0);
            // The cast gives direct access to the extras field, which is set before build() is
            // called.
            TransportContextValue.Builder valueBuilder = (TransportContextValue.Builder) builder;
            valueBuilder.extras = extras;
            arrayList.add(valueBuilder.build());
        }
        return arrayList;
    }
}
