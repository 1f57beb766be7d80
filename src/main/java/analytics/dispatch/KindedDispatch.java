/*
 * Forwards one callback to the AnalyticsListener given to invoke. The constructor's last argument
 * is kept as kind: 0 selects N(), and any other value selects W().
 */
package analytics.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class KindedDispatch implements x4.n_2.a_2 {
    public final int kind;

    public KindedDispatch(AnalyticsListener.EventTime eventTime, String str, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).N();
                return;
            default:
                ((AnalyticsListener) obj).W();
                return;
        }
    }
}
