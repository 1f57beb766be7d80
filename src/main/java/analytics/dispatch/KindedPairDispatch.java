/*
 * Forwards one call to the AnalyticsListener given to invoke. The constructor's int becomes kind:
 * 0 calls g0(), and any other value calls Y().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedPairDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedPairDispatch(AnalyticsListener.EventTime eventTime, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).g0();
                return;
            default:
                ((AnalyticsListener) obj).Y();
                return;
        }
    }
}
