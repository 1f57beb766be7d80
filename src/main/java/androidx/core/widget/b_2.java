package androidx.core.widget;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * The app's own runnable (renamed under an AndroidX package), run by an alert's OK button: kind 0
 * closes the forgot-password screen once the reset mail is sent, kind 1 puts the stored email back
 * into the shipping form after a failed email change.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(CommonForgotPasswordActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public b_2(CommonShippingFragment.EmailUpdateCallback callback) {
        this.kind = 1;
        this.target = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((CommonForgotPasswordActivity) target).finish();
                break;
            default:
                CommonShippingFragment fragment = ((CommonShippingFragment.EmailUpdateCallback) target).fragment;
                fragment.emailInput.setText(BelritoApplication.instance.preferences.getString("email", ""));
                break;
        }
    }
}
