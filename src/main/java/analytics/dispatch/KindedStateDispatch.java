/*
 * Forwards one call to the AnalyticsListener passed to invoke. The constructor's int becomes kind:
 * 0 calls E(), and any other value calls s().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedStateDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedStateDispatch(AnalyticsListener.EventTime eventTime, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).E();
                return;
            default:
                ((AnalyticsListener) obj).s();
                return;
        }
    }
}
