/*
 * Forwards a single call to the AnalyticsListener passed to invoke. The constructor's int becomes
 * kind: 0 calls j0(), and any other value calls a().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedIntDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedIntDispatch(AnalyticsListener.EventTime eventTime, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).j0();
                return;
            default:
                ((AnalyticsListener) obj).a();
                return;
        }
    }
}
