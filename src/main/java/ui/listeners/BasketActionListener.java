package ui.listeners;

import android.view.View;

import app.callbacks.AlertDialogBuilder;

import basket.RemoveItemAction;

import com.belrito.base.adapter.CommonBasketAdapter2;

import app.data.Collection3;

/** Action 0 (the amount) lets the shopper pick a quantity, any other action (delete) removes the line after a confirmation. */
public final class BasketActionListener implements View.OnClickListener {

    public final int action;
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final Collection3 item;

    public BasketActionListener(CommonBasketAdapter2 adapter, int position, Collection3 item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CommonBasketAdapter2 basketAdapter = this.adapter;
        if (basketAdapter.progressBar != null && basketAdapter.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (this.action == 0) {
            // The amount: a choice of 1 to 10, stored through BasketQuantityUpdater.
            String[] amounts = new String[10];
            for (int i = 0; i < amounts.length; i++) {
                amounts[i] = String.valueOf(i + 1);
            }
            new android.app.AlertDialog.Builder(basketAdapter.context).setItems(amounts,
                    (dialog, which) -> new BasketQuantityUpdater(basketAdapter, position, which + 1, item).run()).show();
            return;
        }
        // Delete: the line goes after the shopper confirms.
        new AlertDialogBuilder(basketAdapter.context).showConfirmation(new RemoveItemAction(basketAdapter, position, item));
    }
}
