/*
 * Puts several unrelated callbacks in one class, each interface method doing one fixed job: a
 * Transition interpolator, an extractor factory yielding an Mp3Extractor, a Bundle restorer, a
 * starter that submits StartupTasks, a main-thread sync trigger on success, a Message-to-bytes
 * mapper, and GraphQL selection writers for filters and edges, discount removal and localization.
 * The int type given to the constructor is read only by j, where 15 writes a localization
 * selection and every other value hands the current checkout id to the client. Each writer appends
 * into the StringBuilder of the query object passed in and keeps nothing between calls, so it must
 * run while that query is being built.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.util.Assertions;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import app.actions.RealmSyncRunnable;
import app.bootstrap.ProductQueryWriter;
import app.callbacks2.AppContextProvider;
import app.crash.CrashReporter;
import app.dispatch.Serializers;
import app.encoding.ByteEncoder;
import app.graphql.GlobalId;
import app.graphql.QueryWriter;
import app.media.ExtractorsFactory;
import app.media.ExtractorsFactoryHelper;
import app.messages.Message;
import app.startup.Startup;
import app.startup.StartupTasks;
import app.tasks.TaskExecutor;
import app.transport.Mapper;
import app.callbacks.BoolCallback;
import app.callbacks.CheckoutWebViewClient;

public final class MultiQueryHandler implements Interpolator, TaskExecutor.Callback, Bundleable.Creator, ExtractorsFactory,
        com.google.crypto.tink.internal.n_2.a_2, Mapper, BoolCallback, com.shopify.buy3.b_2.x7_2, com.shopify.buy3.b_2.i9_2,
        com.shopify.buy3.b_2.ca_2 {
    /**
     * Shared instances for the type values in use; the values skip numbers, and among them only 15
     * changes what j does.
     */
    public static final MultiQueryHandler INSTANCE_0 = new MultiQueryHandler(0);
    public static final MultiQueryHandler INSTANCE_1 = new MultiQueryHandler(1);
    public static final MultiQueryHandler INSTANCE_2 = new MultiQueryHandler(2);
    public static final MultiQueryHandler INSTANCE_3 = new MultiQueryHandler(3);
    public static final MultiQueryHandler INSTANCE_4 = new MultiQueryHandler(4);
    public static final MultiQueryHandler INSTANCE_5 = new MultiQueryHandler(5);
    public static final MultiQueryHandler INSTANCE_6 = new MultiQueryHandler(6);
    public static final MultiQueryHandler INSTANCE_9 = new MultiQueryHandler(9);
    public static final MultiQueryHandler INSTANCE_14 = new MultiQueryHandler(14);
    public static final MultiQueryHandler INSTANCE_15 = new MultiQueryHandler(15);
    public static final MultiQueryHandler INSTANCE_18 = new MultiQueryHandler(18);
    /**
     * Fixed at construction; j uses it to choose between the localization selection and the
     * default branch.
     */
    public final int type;

    public MultiQueryHandler(int type) {
        this.type = type;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float fraction) {
        // Ignores type and asks Transition for the interpolator with code 2 and no string on every
        // call, then delegates the fraction to it.
        return Transition.getInterpolator(2, null).getInterpolation(fraction);
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] getExtractorsFor(Uri uri, Map map) {
        // Passes this factory to the helper, which decides the result for the URI and map using
        // this object.
        return ExtractorsFactoryHelper.getExtractorsFor(this, uri, map);
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] createExtractors() {
        // A fresh one-element array holding an Mp3Extractor with flags 0 is built on every call,
        // so no array is shared between callers.
        return new Extractor[]{new Mp3Extractor(0)};
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // A bundle passes only if its int at key index 0 is exactly 0; a missing key reads as -1
        // and fails, making checkArgument throw IllegalArgumentException.
        boolean isExpectedType = true;
        if (bundle.getInt(com.google.android.exoplayer2.n_2.a(0), -1) != 0) {
            isExpectedType = false;
        }
        Assertions.checkArgument(isExpectedType);
        // When the boolean at index 1 is true the object is built from the boolean at index 2;
        // otherwise the no-argument constructor is used and index 2 is not read. Missing booleans
        // count as false.
        return bundle.getBoolean(com.google.android.exoplayer2.n_2.a(1), false)
                ? new com.google.android.exoplayer2.n_2(bundle.getBoolean(com.google.android.exoplayer2.n_2.a(2), false))
                : new com.google.android.exoplayer2.n_2();
    }

    @Override // app.tasks.TaskExecutor.Callback
    public void enableFeature(boolean enabled) {
        // A false argument does nothing.
        if (enabled) {
            Startup startup = Startup.INSTANCE;
            // Skipped entirely while CrashReporter reports Startup as crashing; the inner catch
            // absorbs Exceptions, so only other Throwables such as Errors reach the outer handler.
            if (!CrashReporter.isCrashing(Startup.class)) {
                try {
                    // Failures of the executor are swallowed
                    try {
                        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                        // StartupTasks.INSTANCE is submitted to the executor from
                        // AppContextProvider instead of being called here directly.
                        AppContextProvider.getExecutor().execute(StartupTasks.INSTANCE);
                    } catch (Exception ignored) {
                        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                        AppContextProvider otherAppContextProvider = AppContextProvider.INSTANCE;
                    }
                } catch (Throwable throwable) {
                    CrashReporter.handleThrowable(throwable, Startup.class);
                }
            }
        }
    }

    @Override // com.shopify.buy3.b_2.i9_2
    public void a(com.shopify.buy3.b_2.h9_2 edgesQuery) {
        // Writes three selections in order: filters, with id, type, label and a nested values
        // block of id, input, label and count; pageInfo with hasNextPage; and edges with cursor
        // and a node block. Every brace opened here is closed before the next field starts, so the
        // builder receives for example {id,type,label,values{id,input,label,count}} right after
        // filters is started.
        edgesQuery.startField("filters");
        edgesQuery.queryBuilder.append('{');
        StringBuilder builder = edgesQuery.queryBuilder;
        builder.append("id").append(',').append("type").append(',').append("label").append(',');
        builder.append("values");
        builder.append('{').append("id").append(',').append("input").append(',').append("label").append(',').append("count").append('}');
        edgesQuery.queryBuilder.append('}');
        edgesQuery.startField("pageInfo");
        edgesQuery.queryBuilder.append('{');
        edgesQuery.queryBuilder.append("hasNextPage");
        edgesQuery.queryBuilder.append('}');
        edgesQuery.startField("edges");
        edgesQuery.queryBuilder.append('{');
        // edgesBuilder is the same StringBuilder as edgesQuery.queryBuilder, so cursor and node
        // are written inside the edges braces.
        StringBuilder edgesBuilder = edgesQuery.queryBuilder;
        edgesBuilder.append("cursor");
        ProductQueryWriter productQueryWriter = new ProductQueryWriter();
        edgesBuilder.append(',');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        // The node body is left to ProductQueryWriter through a q9_2 made over the same builder,
        // placed between the braces appended around the call.
        productQueryWriter.a(new com.shopify.buy3.b_2.q9_2(edgesBuilder));
        edgesBuilder.append('}');
        edgesQuery.queryBuilder.append('}');
    }

    @Override // app.callbacks.BoolCallback
    public void onResult(boolean success) {
        // On success RealmSyncRunnable.INSTANCE is posted to the main looper, so it runs later on
        // the main thread whatever thread calls this; a false result posts nothing.
        int filterState = IntegrationSearchFilterActivity.filterState;
        if (success) {
            new Handler(Looper.getMainLooper()).post(RealmSyncRunnable.INSTANCE);
        }
    }

    @Override // com.shopify.buy3.b_2.x7_2
    public void i(com.shopify.buy3.b_2.w7_2 shopifyCheckoutQuery) {
        // The checkout id is read from the application instance at call time, before anything is
        // appended, so the checkout has to be set by then.
        GlobalId id = BelritoApplication.instance.checkout.getId();
        shopifyCheckoutQuery.startField("checkoutDiscountCodeRemove");
        // Produces checkoutDiscountCodeRemove(checkoutId:<quoted id>){...}, with the id written
        // through QueryWriter.appendQuotedString instead of a raw append.
        shopifyCheckoutQuery.queryBuilder.append("(checkoutId:");
        QueryWriter.appendQuotedString(shopifyCheckoutQuery.queryBuilder, id.id);
        shopifyCheckoutQuery.queryBuilder.append(')');
        shopifyCheckoutQuery.queryBuilder.append('{');
        StringBuilder builder = shopifyCheckoutQuery.queryBuilder;
        // The selection body is written by the nested helper calls in order, m_2 first and its
        // result passed to u_2, then t_2 and s_2, with the names checkout, checkoutUserErrors,
        // code, field and message; the closing brace after them ends the mutation.
        u_2.a(builder, m_2.a(builder, "checkout", '{'), '}', ',', "checkoutUserErrors");
        t_2.a(builder, '{', "code", ',', "field");
        s_2.a(builder, ',', "message", '}');
        shopifyCheckoutQuery.queryBuilder.append('}');
    }

    @Override // app.transport.Mapper
    public Object apply(Object obj) {
        // Any argument that is not a Message throws ClassCastException here; a null passes the
        // cast and is rejected by requireNonNull.
        Message message = (Message) obj;
        Objects.requireNonNull(message);
        ByteEncoder byteEncoder = Serializers.ENCODER;
        Objects.requireNonNull(byteEncoder);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException is ignored and the bytes written so far are returned, so a failed
            // encode yields a partial or empty array instead of an error.
            byteEncoder.encode(message, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override // com.shopify.buy3.b_2.ca_2
    public void j(com.shopify.buy3.b_2.ba_2 shopifyClient) {
        // 15 writes the localization selection from the field names passed below,
        // availableCountries then country; any other type, including every other shared instance,
        // takes the default branch.
        switch (this.type) {
            case 15:
                shopifyClient.startField("localization");
                shopifyClient.queryBuilder.append('{');
                StringBuilder builder = shopifyClient.queryBuilder;
                l_2.a(builder, "availableCountries", '{', "name", ',');
                l_2.a(builder, "isoCode", ',', "currency", '{');
                l_2.a(builder, "name", ',', "isoCode", ',');
                // Appends symbol},unitSystem, closing the currency block and continuing the same
                // availableCountries entry.
                ArgumentAppender.appendFields(builder, "symbol", '}', ',', "unitSystem");
                // Closes availableCountries, then a comma and country open the second part of the
                // localization block.
                builder.append('}');
                builder.append(',');
                builder.append("country");
                builder.append('{');
                l_2.a(builder, "name", ',', "isoCode", ',');
                l_2.a(builder, "currency", '{', "name", ',');
                l_2.a(builder, "isoCode", ',', "symbol", '}');
                s_2.a(builder, ',', "unitSystem", '}');
                shopifyClient.queryBuilder.append('}');
                return;
            default:
                // The checkout id is read at call time and passed with ConfigCallbacks.ZERO to the
                // client's e method.
                shopifyClient.e(BelritoApplication.instance.checkout.getId(), app.callbacks2.ConfigCallbacks.ZERO);
                return;
        }
    }
}
