package androidx.core.view;

import android.app.Activity;

import com.belrito.base.activity.CommonLoginActivity;

import app.bootstrap.ResultCallback2;

/** The app's own callback (renamed under an AndroidX package): a login opened from the menu is done, so its screen closes. */
public final class a_2 implements ResultCallback2 {
    public final CommonLoginActivity activity;

    public a_2(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... args) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
