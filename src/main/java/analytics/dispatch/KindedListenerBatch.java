/*
 * Issues a three-call sequence on an AnalyticsListener each time invoke runs, and kind chooses the
 * first two calls. Kind 0 gives k0() then U(), and any other value gives i0() then M(). Both
 * sequences finish with T().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedListenerBatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedListenerBatch(AnalyticsListener.EventTime eventTime, String str, long first, long second, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.k0();
                analyticsListener.U();
                analyticsListener.T();
                return;
            }
            default: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.i0();
                analyticsListener.M();
                analyticsListener.T();
                return;
            }
        }
    }
}
