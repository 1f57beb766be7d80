/*
 * Picks one of five listener actions from the kind given to the constructor when invoke runs.
 * Kinds 0, 2 and 3 each make one call, kind 1 makes p0() followed by X(), and 4 or any other value
 * makes c0().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class MultiKindDispatch implements x4.n_2.a_2 {
    public final int kind;

    public MultiKindDispatch(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).z();
                return;
            case 1: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.p0();
                analyticsListener.X();
                return;
            }
            case 2:
                ((AnalyticsListener) obj).e0();
                return;
            case 3:
                ((AnalyticsListener) obj).b();
                return;
            default:
                ((AnalyticsListener) obj).c0();
                return;
        }
    }
}
