/*
 * Callback object with preset kind constants; only the Bundle decoder reads kind, restoring an
 * AdPlaybackState for kind 2 and a video value from three ints and a byte array for every other
 * kind. When a feature check completes positively and AppContextProvider reports the app enabled,
 * it registers checks for crash, error and ANR reporting. It also saves a String result, forwards
 * a Bitmap, calls c() on consumed objects and accepts every Volley request.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.functions.EventConsumer;

import app.report.AnrReportCallback;
import app.report.CrashReportCallbacks;
import app.report.ErrorReportCallbacks;

import app.tasks.FeatureChecker;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.util.AppUtils;
import com.uxcam.internals.ej;
import com.uxcam.internals.gb_2;

import java.util.ArrayList;

public final class MultiCallbacks implements FeatureChecker.Callback, EventConsumer,
        com.google.android.exoplayer2.f_2.a_2, com.google.crypto.tink.internal.l_2.a_2, RequestQueue.RequestFilter,
        OnSuccessListener, ej {
    public final int kind;
    public static final MultiCallbacks ZERO = new MultiCallbacks(0);
    public static final MultiCallbacks TWO = new MultiCallbacks(2);
    public static final MultiCallbacks THREE = new MultiCallbacks(3);
    public static final MultiCallbacks FOUR = new MultiCallbacks(4);
    public static final MultiCallbacks FIVE = new MultiCallbacks(5);
    public static final MultiCallbacks SEVENTEEN = new MultiCallbacks(17);
    public static final MultiCallbacks EIGHTEEN = new MultiCallbacks(18);

    public MultiCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Bitmap bitmap) {
        gb_2.a(bitmap);
    }

    @Override
    public final boolean apply(Request request) {
        int i = BaseProductDetailActivity.detailMode;
        return true;
    }

    /**
     * The argument must be of the drm b_2.a_2 type, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).c();
    }

    @Override
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.android.exoplayer2.video.a_2 colorInfo;
        AdPlaybackState.a_2[] adGroups;
        int i = this.kind;
        int index = 0;
        switch (i) {
            case 2:
                ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.b(1));
                // A missing ad group list gives a zero-length array rather than null.
                if (parcelableArrayList == null) {
                    adGroups = new AdPlaybackState.a_2[0];
                } else {
                    adGroups = new AdPlaybackState.a_2[parcelableArrayList.size()];
                    for (; index < parcelableArrayList.size(); index++) {
                        // Each stored Bundle is decoded by the a_2 creator and list order is kept,
                        // so three bundles give groups at indices 0 to 2.
                        com.google.android.exoplayer2.f_2.a_2<AdPlaybackState.a_2> creator = AdPlaybackState.a_2.o;
                        adGroups[index] = (AdPlaybackState.a_2) creator.e((Bundle) parcelableArrayList.get(index));
                    }
                }
                // Absent keys default to 0 for the first long and -9223372036854775807L for the
                // second; the int read uses Bundle's default of 0.
                return new AdPlaybackState(null, adGroups, bundle.getLong(AdPlaybackState.b(2), 0L), bundle.getLong(AdPlaybackState.b(3), -9223372036854775807L), bundle.getInt(AdPlaybackState.b(4)));
            default:
                // Each of the three ints defaults to -1 when absent, and the byte array is null
                // when its key is missing.
                colorInfo = new com.google.android.exoplayer2.video.a_2(bundle.getInt(com.google.android.exoplayer2.video.a_2.c(0), -1), bundle.getInt(com.google.android.exoplayer2.video.a_2.c(1), -1), bundle.getInt(com.google.android.exoplayer2.video.a_2.c(2), -1), bundle.getByteArray(com.google.android.exoplayer2.video.a_2.c(3)));
                return colorInfo;
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
        if (enabled) {
            // Both the completed check and AppContextProvider.isEnabled() must be true; otherwise
            // none of the three report checks is registered.
            if (AppContextProvider.isEnabled()) {
                FeatureChecker featureChecker = FeatureChecker.INSTANCE;
                // Each check gets its own callback instance, in the order crash, error, ANR.
                FeatureChecker.check(FeatureChecker.Feature.CrashReport, CrashReportCallbacks.ZERO);
                FeatureChecker.check(FeatureChecker.Feature.ErrorReport, ErrorReportCallbacks.ZERO);
                FeatureChecker.check(FeatureChecker.Feature.AnrReport, AnrReportCallback.INSTANCE);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a String; any other type throws ClassCastException.
        AppUtils.saveString((String) obj);
    }
}
