package analytics.dispatch;

import app.actions.ProductAddCompleteTask;

import app.callbacks.BoolResultCallback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CustomizeProductDetailActivity;

/**
 * Doubles as an analytics forwarder and as the BoolResultCallback for a product-customisation
 * screen. The five-argument constructor stores an EventTime and a caller-given kind for invoke,
 * which picks C() for 0 and l0() otherwise. The activity constructor fixes kind to 2 and keeps the
 * activity, both times and index for onFinished.
 */
public final class KindedUiDispatch implements x4.n_2.a_2, BoolResultCallback {
    public final int kind;
    public final Object target;
    public final int index;
    public final long startTime;
    public final long endTime;

    public KindedUiDispatch(AnalyticsListener.EventTime eventTime, int index, long startTime, long endTime, int kind) {
        this.kind = kind;
        target = eventTime;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Parameter order differs between the constructors: here startTime and endTime come before
     * index, while the other constructor takes index first.
     */
    public KindedUiDispatch(CustomizeProductDetailActivity customizeProductDetailActivity, long startTime, long endTime, int index) {
        kind = 2;
        target = customizeProductDetailActivity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.index = index;
    }

    @Override
    public void onFinished(final boolean success) {
        final CustomizeProductDetailActivity activity = (CustomizeProductDetailActivity) target;
        final long startTime = this.startTime;
        final long endTime = this.endTime;
        final int index = this.index;
        int i = CustomizeProductDetailActivity.classMarker;
        // The stored values and the success flag go into a ProductAddCompleteTask, which
        // runOnUiThread runs on the activity's UI thread.
        activity.runOnUiThread(new ProductAddCompleteTask(activity, success, startTime, endTime, index));
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).C();
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).l0();
                return;
            }
        }
    }
}
