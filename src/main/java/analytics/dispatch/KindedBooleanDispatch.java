/*
 * Serves two roles that depend on kind. As x4.n_2.a_2, it forwards to one AnalyticsListener call
 * chosen by kind. As BoolCallback, it finishes the collection step of an AppInitializer load. The
 * second constructor fixes kind to 2 and stores the initializer in target, and onResult casts
 * target back to that type.
 */
package analytics.dispatch;

import app.bootstrap.AppInitializer;
import app.bootstrap.ConfirmCollectionCallback;

import app.callbacks.BoolCallback;
import app.callbacks.LoadCallback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.Objects;

public final class KindedBooleanDispatch implements x4.n_2.a_2, BoolCallback {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int count;

    /**
     * Here kind comes from the caller and target holds an EventTime, so onResult's cast to
     * AppInitializer fails for objects built this way.
     */
    public KindedBooleanDispatch(AnalyticsListener.EventTime eventTime, boolean enabled, int count, int kind) {
        this.kind = kind;
        target = eventTime;
        this.enabled = enabled;
        this.count = count;
    }

    public KindedBooleanDispatch(AppInitializer productLoader, boolean enabled, int count) {
        kind = 2;
        target = productLoader;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public void onResult(final boolean succ) {
        final AppInitializer loader = (AppInitializer) target;
        final boolean enabled = this.enabled;
        final int count = this.count;
        Objects.requireNonNull(loader);
        // On success, "collection" is removed from loadedSections before either notifier runs.
        // enabled chooses notifyLoaded; otherwise onLateLoaded receives the stored count.
        if (succ) {
            loader.loadedSections.remove("collection");
            if (enabled) {
                loader.notifyLoaded();
            } else {
                loader.onLateLoaded(count);
            }
        } else {
            // On failure, a new Exception is reported with code 0 and a ConfirmCollectionCallback
            // for retry. Nothing is reported when callback is null.
            Exception e = new Exception();
            LoadCallback loadCallback = loader.callback;
            if (loadCallback != null) {
                loadCallback.onLoadFailed(loader, e, 0, new ConfirmCollectionCallback(loader, 0));
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).e();
                return;
            }
            // Every kind other than 0 reaches this branch.
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).G();
                return;
            }
        }
    }
}
