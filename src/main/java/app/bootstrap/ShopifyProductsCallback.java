/*
 * Forwards a storage result to the main thread by posting a CustomizeRunnable that holds the
 * shared pending counter, the success flag, the expected total and the completion handler. Any
 * extra arguments are dropped. The counter is kept by reference, so every holder sees the same
 * count.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.actions.CustomizeRunnable;
import app.callbacks.BoolResultCallback;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopifyProductsCallback implements ResultCallback {
    public final AtomicInteger pendingCount;
    public final int totalCount;
    public final BoolResultCallback onComplete;

    public ShopifyProductsCallback(AtomicInteger pendingCount, int n, BoolResultCallback handler) {
        this.pendingCount = pendingCount;
        this.totalCount = n;
        this.onComplete = handler;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        new Handler(Looper.getMainLooper()).post(new CustomizeRunnable(this.pendingCount,
                    success, this.totalCount, this.onComplete));
    }
}
