/*
 * The two constructors differ only in argument order, int then long or long then int. That order
 * alone sets kind: 0 makes invoke call f(), and 1 makes it call a0().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class TimedDispatch implements x4.n_2.a_2 {
    public final int kind;

    public TimedDispatch(AnalyticsListener.EventTime eventTime, int i, long time) {
        kind = 0;
    }

    public TimedDispatch(AnalyticsListener.EventTime eventTime, long time, int i) {
        kind = 1;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).f();
                return;
            default:
                ((AnalyticsListener) obj).a0();
                return;
        }
    }
}
