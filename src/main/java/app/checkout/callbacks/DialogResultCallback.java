/*
 * Hands a background result back to the shipping screen. It keeps the fragment and a dialog, and
 * on each result posts a runnable carrying this callback, the data and the dialog to the
 * activity's UI thread.
 */
package app.checkout.callbacks;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belrito.base.fragment.CommonShippingFragment;

import app.bootstrap.ResultCallback;

/**
 * Result callback of the CommonShippingFragment that continues with the
 * given dialog on the UI thread.
 */
public class DialogResultCallback implements ResultCallback {
    public final CommonShippingFragment fragment;
    public final AlertDialog dialog;

    public DialogResultCallback(CommonShippingFragment commonShippingFragment, AlertDialog alertDialog) {
        this.fragment = commonShippingFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onResult(boolean result, @Nullable Object... data) {
        // A detached fragment has no activity, so the result is dropped instead of posted.
        if(fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new com.appsflyer.internal.c_2(this, data, dialog));
        }
    }
}
