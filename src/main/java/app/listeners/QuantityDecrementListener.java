/*
 * Lowers the quantity in the detail screen's amount field by one, stopping at 1: "3" becomes "2"
 * while "1" stays "1"; the text must parse as an integer.
 */
package app.listeners;

import android.view.View;

import com.belrito.theme5.activity.Theme5ProductDetailActivity;

public class QuantityDecrementListener implements View.OnClickListener {

    public final Theme5ProductDetailActivity activity;

    public QuantityDecrementListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int amount = Integer.parseInt(activity.amountTv.getText().toString());
        if(amount > 1){
            amount = amount - 1;
            activity.amountTv.setText(String.valueOf(amount));
        }
    }
}
