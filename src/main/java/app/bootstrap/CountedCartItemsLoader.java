/*
 * Does the same mapping and storing as CartItemsLoader. The BoolCallback is told only if the
 * shared counter still equals this loader's requestId when RealmStore answers.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks.BoolCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.y7_2;
import m9.b_2;

/**
 * Converts line items (with a request counter to avoid stale responses).
 */
public class CountedCartItemsLoader implements Runnable {

    public final b_2 result;
    public final ArrayList items;
    public final AtomicInteger counter;
    public final int requestId;
    public final BoolCallback listener;

    public CountedCartItemsLoader(b_2 result, ArrayList items, AtomicInteger counter, int requestId, BoolCallback listener) {
        this.result = result;
        this.items = items;
        this.counter = counter;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Requires the b_2.b_3 variant of result with an aa_2 payload. Any other shape throws
        // here, before items is changed.
        List<y7_2> lineItems = ((aa_2) ((b_2.b_3) this.result).a.b).r();
        this.items.addAll(LineItemMapper.map(lineItems, BelritoApplication.instance.categories));
        io.realm.n0_2.b0();
        RealmStore.fetchItemsAsyncSecondary(this.items, new ResultCallback() {
            @Override
            public void onResult(boolean success, @Nullable Object... results) {
                // The counter is read when the store callback fires, not when the loader was
                // built. If it no longer equals requestId, the result is dropped and the listener
                // never hears back.
                if (CountedCartItemsLoader.this.counter.get() == CountedCartItemsLoader.this.requestId) {
                    CountedCartItemsLoader.this.listener.onResult(success);
                }
            }
        });
    }
}
