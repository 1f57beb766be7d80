/*
 * Runs one of four two-call sequences on an AnalyticsListener, chosen by the kind stored at
 * construction. The sequences pair up by their second call: kinds 0 and 1 end with F(), while kind
 * 2 and the default end with g().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import n3.e_2;

public final class KindedFlushDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedFlushDispatch(AnalyticsListener.EventTime eventTime, e_2 data, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.Z();
                analyticsListener.F();
                return;
            }
            case 1: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.h();
                analyticsListener.F();
                return;
            }
            case 2: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.c();
                analyticsListener.g();
                return;
            }
            // Values above 2 and negative values all take this branch, so kind 3 and kind -1
            // behave the same.
            default: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.m();
                analyticsListener.g();
                return;
            }
        }
    }
}
