/*
 * On every invoke, casts the argument to AnalyticsListener and calls l() on it, with no branching.
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class SimpleVoidDispatch implements x4.n_2.a_2 {
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).l();
    }

    public SimpleVoidDispatch(AnalyticsListener.EventTime eventTime, int first, int second) {}
}
