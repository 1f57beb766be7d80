/*
 * Forwards to one of three AnalyticsListener calls based on the kind kept by the constructor. Kind
 * 0 gives R(), 1 gives k(), and 2 or any other value gives p().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedTrackDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedTrackDispatch(AnalyticsListener.EventTime eventTime, i4.f_2 info, i4.g_2 data, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).R();
                return;
            case 1:
                ((AnalyticsListener) obj).k();
                return;
            default:
                ((AnalyticsListener) obj).p();
                return;
        }
    }
}
