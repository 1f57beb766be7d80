/*
 * Builds one text row for each payment option in the stored app settings every time the sheet's
 * view is created. A tap closes the sheet and calls startCheckout on the host, so the sheet must
 * be shown from a CommonBasketActivity.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.RealmStore;
import app.data.ShowcaseBlock;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;

/** The basket's payment options: picking one starts the checkout, on the web for a web-checkout option. */
public class CheckoutPaymentOptionBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = (LinearLayout) inflater.inflate(R.layout.fragment_payment_options, container, false);
        // The options come from the first stored app settings record. With no options, the sheet
        // shows an empty list.
        for (ShowcaseBlock option : RealmStore.findFirstAppSettings(io.realm.n0_2.b0()).getPaymentOptions()) {
            TextView row = (TextView) inflater.inflate(R.layout.item_payment_option, list, false);
            row.setText(option.title);
            // An option counts as web checkout when its label contains WEB anywhere, for example a
            // label of WEB_CHECKOUT. A null label means not web.
            row.setOnClickListener(v -> {
                // The sheet is dismissed before startCheckout runs, so it does not stay on screen
                // over the checkout.
                dismiss();
                ((CommonBasketActivity) requireActivity()).startCheckout(option.label != null && option.label.contains("WEB"));
            });
            list.addView(row);
        }
        return list;
    }
}
