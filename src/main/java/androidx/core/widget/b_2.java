/*
 * Each constructor fixes kind from its argument's type, and run switches on kind and casts target
 * back. Kind 2 has no case of its own and is handled by default. Any kind without a case would
 * reach the shipping-form cast.
 */
package androidx.core.widget;

import android.view.View;

import app.bootstrap.ResultCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

/**
 * The app's own runnable (renamed under an AndroidX package): kind 0, on the product detail screen,
 * ends the entry animation, so the image pager shows in full and the animation image goes away;
 * kind 1 (an alert's OK button) closes the forgot-password screen once the reset mail is sent;
 * kind 2 puts the stored email back into the shipping form after a failed email change; kind 3
 * tells a search's callback that the search failed; kind 4 (an alert's OK button) closes the message
 * screen once an account deletion request is sent.
 */
public final class b_2 implements Runnable {
    /**
     * 0 is the product detail screen, 1 forgot password, 2 the email update callback, 3 a search
     * callback, 4 the message screen. Only the constructors set it.
     */
    public final int kind;
    public final Object target;

    public b_2(Theme5ProductDetailActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public b_2(CommonForgotPasswordActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public b_2(CommonShippingFragment.EmailUpdateCallback callback) {
        this.kind = 2;
        this.target = callback;
    }

    public b_2(ResultCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public b_2(com.belrito.base.activity.chat.MessageScreenActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Theme5ProductDetailActivity activity = (Theme5ProductDetailActivity) target;
                // The pager's alpha animates to 1 while the animation image is removed at once, so
                // the two run together rather than one after the other.
                activity.imagePager.animate().alpha(1f);
                activity.animationImage.setVisibility(View.GONE);
                break;
            case 1:
                ((CommonForgotPasswordActivity) target).finish();
                break;
            // onResult gets no result values, so the callback must accept an empty results array.
            case 3:
                ((ResultCallback) target).onResult(false);
                break;
            case 4:
                ((android.app.Activity) target).finish();
                break;
            default:
                CommonShippingFragment fragment = ((CommonShippingFragment.EmailUpdateCallback) target).fragment;
                // Reads the stored email from the application's preferences. When no email is
                // stored, the field is set to empty text.
                fragment.emailInput.setText(BelritoApplication.instance.preferences.getString("email", ""));
                break;
        }
    }
}
