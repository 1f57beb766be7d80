/*
 * Runnable that stores a target with an id and timestamp and, when run, forwards them according to
 * which constructor built it: kind 0 calls a(id, timestamp) on the target, and kind 1 starts a
 * product fetch.
 */
package app.callbacks2;

import app.bootstrap.AppInitializer;

import com.facebook.GraphRequest;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ProductFetchCallback;

public final class DeferredCall implements Runnable {
    /**
     * 0 from the first constructor and 1 from the second; run treats any value other than 0 as the
     * second form.
     */
    public final int kind;
    public final Object target;
    public final long id, timestamp;

    public DeferredCall(GraphRequest.b_2 target, long id, long timestamp) {
        this.kind = 0;
        this.target = target;
        this.id = id;
        this.timestamp = timestamp;
    }

    public DeferredCall(CustomizeProductDetailActivity.ServicesCallback target, long id, long timestamp) {
        this.kind = 1;
        this.target = target;
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        long id = this.id;
        long timestamp = this.timestamp;
        switch (kind) {
            case 0:
                ((GraphRequest.f_2) target).a(id, timestamp);
                return;
            default:
                final CustomizeProductDetailActivity.ServicesCallback loader = (CustomizeProductDetailActivity.ServicesCallback) target;
                // The dialog is shown before the fetch starts; the id is passed as its decimal
                // string, so 42 becomes "42", and ProductFetchCallback gets the loader, id and
                // timestamp.
                loader.owner.progressDialog.show();
                AppInitializer.enableProduct(String.valueOf(id), new ProductFetchCallback(loader, id, timestamp));
        }
    }
}
