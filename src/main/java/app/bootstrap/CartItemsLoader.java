/*
 * Pulls the y7_2 line items from a b_2.b_3 result, maps them with the app's categories, adds them
 * to the caller's items list and passes that list to RealmStore. The BoolCallback gets only the
 * store's success flag.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.BoolCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.y7_2;
import m9.b_2;

/**
 * Converts shopify result line items to view items, then stores them through RealmStore and reports the outcome.
 */
public class CartItemsLoader implements Runnable {

    public final b_2 result;
    public final ArrayList items;
    public final BoolCallback listener;

    public CartItemsLoader(b_2 result, ArrayList items, BoolCallback listener) {
        this.result = result;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<y7_2> lineItems = ((aa_2) ((b_2.b_3) this.result).a.b).r();
        // New entries are added to the list rather than replacing it, so entries already in the
        // list go to RealmStore together with the new ones.
        this.items.addAll(LineItemMapper.map(lineItems, BelritoApplication.instance.categories));
        io.realm.n0_2.b0();
        RealmStore.fetchItemsAsyncSecondary(this.items, new ResultCallback() {
            @Override
            public void onResult(boolean success, @Nullable Object... results) {
                listener.onResult(success);
            }
        });
    }
}
