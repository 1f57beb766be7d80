/*
 * Adapts a Kotlin single-argument callback so that each ShopifyResponse it receives goes to a
 * ShopifyProductsFetchTask run on the main looper, together with the captured query root,
 * AtomicInteger, index and BoolResultCallback. The counter is neither read nor changed here. The
 * task receives the same instance, so posters created with one counter share it.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.ba_2;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.callbacks.BoolResultCallback;

public final class CountingMainThreadPoster implements Function1 {
    public final ba_2 builder;
    public final AtomicInteger counter;
    public final int index;
    public final BoolResultCallback callback;

    public CountingMainThreadPoster(ba_2 queryRoot, AtomicInteger atomicInteger, int index, BoolResultCallback fetchListener) {
        this.builder = queryRoot;
        this.counter = atomicInteger;
        this.index = index;
        this.callback = fetchListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ba_2 queryRoot = this.builder;
        AtomicInteger atomicInteger = this.counter;
        int index = this.index;
        BoolResultCallback fetchListener = this.callback;
        graph.ShopifyResponse it = (graph.ShopifyResponse) obj;
        new Handler(Looper.getMainLooper()).post(new ShopifyProductsFetchTask((app.network.ShopifyResponse) it, queryRoot, atomicInteger, index, fetchListener));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
