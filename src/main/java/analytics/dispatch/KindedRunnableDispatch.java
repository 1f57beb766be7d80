/*
 * Combines an analytics forwarder with a ResultCallback2 for the basket screen. The first
 * constructor stores an EventTime and a caller-given kind, which invoke uses to choose among four
 * listener calls. The second constructor fixes kind to 4 and stores a CommonBasketActivity, which
 * onResult needs because it casts target back to that type. onResult passes the outcome to the
 * activity's UI thread instead of acting on the calling thread.
 */
package analytics.dispatch;

import app.actions.BasketCheckoutTask2;
import app.bootstrap.ResultCallback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CommonBasketActivity;

public final class KindedRunnableDispatch implements x4.n_2.a_2, ResultCallback2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public KindedRunnableDispatch(AnalyticsListener.EventTime eventTime, boolean enabled, int i) {
        kind = i;
        target = eventTime;
        this.enabled = enabled;
    }

    public KindedRunnableDispatch(CommonBasketActivity commonBasketActivity, boolean enabled) {
        kind = 4;
        target = commonBasketActivity;
        this.enabled = enabled;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        CommonBasketActivity commonBasketActivity = (CommonBasketActivity) target;
        boolean enabled = this.enabled;
        int i = CommonBasketActivity.classMarker;
        // success, enabled and results are packed into a BasketCheckoutTask2. runOnUiThread runs
        // it at once if the caller is already on the UI thread, and otherwise posts it.
        commonBasketActivity.runOnUiThread(new BasketCheckoutTask2(commonBasketActivity, success, enabled, results, 1));
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.L();
                analyticsListener.Q();
                return;
            }
            case 1: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).D();
                return;
            }
            case 2: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).q();
                return;
            }
            // Kind 3, negative kinds and any kind above 3 reach this branch.
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) obj).o();
                return;
            }
        }
    }
}
