/*
 * Maps a kind number to one of four AnalyticsListener calls made by invoke. Kinds 0, 1 and 2 each
 * have their own call, while 3 or any other value, including negatives, goes to n().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedErrorDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedErrorDispatch(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).V();
                return;
            case 1:
                ((AnalyticsListener) obj).O();
                return;
            case 2:
                ((AnalyticsListener) obj).w();
                return;
            default:
                ((AnalyticsListener) obj).n();
                return;
        }
    }
}
