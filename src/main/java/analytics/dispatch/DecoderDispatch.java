/*
 * Turns a stored kind number into a fixed sequence of three calls on the AnalyticsListener that
 * invoke receives. Kind 0 selects the first sequence, and every other value, negative or large,
 * selects the second.
 */
package analytics.dispatch;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class DecoderDispatch implements x4.n_2.a_2 {
    public final int kind;

    public DecoderDispatch(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.h0();
                analyticsListener.B();
                analyticsListener.x();
                return;
            }
            default: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.d0();
                analyticsListener.v();
                // Both branches end with x(), so it always runs after the branch-specific pair,
                // whatever the kind.
                analyticsListener.x();
                return;
            }
        }
    }
}
