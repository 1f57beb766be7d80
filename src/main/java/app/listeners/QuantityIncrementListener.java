/*
 * Raises the quantity in the detail screen's amount field by one with no upper limit: "3" becomes
 * "4"; the field's text must parse as an integer or parseInt throws.
 */
package app.listeners;

import android.view.View;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class QuantityIncrementListener implements View.OnClickListener {

    public final Theme5ProductDetailActivity activity;

    public QuantityIncrementListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int amount = Integer.parseInt(activity.amountTv.getText().toString());
        amount = amount + 1;
        activity.amountTv.setText(String.valueOf(amount));
    }
}
