/*
 * Packs three unrelated callbacks behind one object. The three constructors set kind to 0, 1 or 2
 * and fill the same five untyped slots with differently typed values. invoke serves the analytics
 * role built by the first constructor. a() serves the other two by casting the slots back and
 * passing them to the static fn.a or gr.a. Each entry point is only valid for the kinds whose
 * constructor stored matching types.
 */
package analytics.dispatch;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.uxcam.internals.cj;
import com.uxcam.internals.ej;
import com.uxcam.internals.fn;
import com.uxcam.internals.fo;
import com.uxcam.internals.fy;
import com.uxcam.internals.gr;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class KindedLoadDispatch implements x4.n_2.a_2, cj, fo.ab_2 {
    public final int kind;
    public final Object target;
    public final Object result;
    public final Object location;
    public final Object error;
    public final boolean success;

    public KindedLoadDispatch(AnalyticsListener.EventTime eventTime, i4.f_2 info, i4.g_2 data, IOException exception, boolean success) {
        kind = 0;
        target = eventTime;
        result = info;
        location = data;
        error = exception;
        this.success = success;
    }

    public KindedLoadDispatch(fn owner, Bitmap bitmap, fy details, ej handler, boolean success) {
        kind = 1;
        target = owner;
        result = bitmap;
        location = details;
        error = handler;
        this.success = success;
    }

    public KindedLoadDispatch(gr owner, CountDownLatch latch, String str, boolean success, Context context) {
        kind = 2;
        target = owner;
        result = latch;
        location = str;
        this.success = success;
        // For kind 2, the Context is kept in error rather than location, so a() reads it from
        // error when calling gr.a.
        error = context;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
        i4.f_2 info = (i4.f_2) result;
        i4.g_2 data = (i4.g_2) location;
        IOException exception = (IOException) error;
        ((AnalyticsListener) obj).u();
    }

    @Override
    public void a() {
        // Kind 1 routes to fn.a, and any other kind to gr.a with the latch, string, flag and
        // context in that order.
        switch (kind) {
            case 1:
                fn.a((fn) target, (Bitmap) result, (fy) location, (ej) error, success);
                return;
            default:
                gr.a((gr) target, (CountDownLatch) result, (String) location, success, (Context) error);
                return;
        }
    }
}
