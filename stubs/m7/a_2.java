// Stand-in for zxing-android-embedded's IntentIntegrator under its scrambled name (m7.a_2): c is
// the capture activity to open, d() locks the orientation, a() starts the scan. Hands on to the
// served com.google.zxing.integration.android.IntentIntegrator; the result comes back to the
// activity's onActivityResult under IntentIntegrator.REQUEST_CODE.
package m7;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

public class a_2 extends IntentIntegrator {
    public Class<?> c;

    public a_2(Activity activity) {
        super(activity);
    }

    public void d(boolean orientationLocked) {
        setOrientationLocked(orientationLocked);
    }

    public void a() {
        if (c != null) {
            setCaptureActivity(c);
        }
        initiateScan();
    }
}
