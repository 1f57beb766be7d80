/*
 * On every invoke, casts the argument to AnalyticsListener and calls b0() on it, with no
 * branching.
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class SingleVoidDispatch implements x4.n_2.a_2 {
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).b0();
    }

    public SingleVoidDispatch(AnalyticsListener.EventTime eventTime, float value) {}
}
