/*
 * Runnable that performs one shipping-screen step on a CommonShippingFragment, chosen by the
 * action number given at construction. Action 0 submits and 1 reloads; every other value
 * re-enables the continue button and hides the host's progress bar. It touches views, so it must
 * run on the main thread.
 */
package app.checkout.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public final class ShippingTask implements Runnable {
    public final int action;
    public final CommonShippingFragment fragment;

    public final void run() {
        switch (this.action) {
            case 0: {
                CommonShippingFragment fragment = this.fragment;
                fragment.submit();
                return;
            }
            case 1: {
                CommonShippingFragment fragment = this.fragment;
                fragment.reload();
                return;
            }
            // Cases 2, 3 and 4 do exactly what the default does; they differ only in the number
            // callers pass.
            case 2: {
                CommonShippingFragment fragment = this.fragment;
                // Precondition for this and the identical steps below: the fragment is attached to
                // a CommonCheckoutActivity; when detached, getActivity returns null, and any other
                // host fails the cast.
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            case 4: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                CommonShippingFragment fragment = this.fragment;
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }

    public ShippingTask(CommonShippingFragment commonShippingFragment, int i) {
        this.action = i;
        this.fragment = commonShippingFragment;
    }
}
