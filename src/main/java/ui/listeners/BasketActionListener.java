package ui.listeners;

import android.view.View;

import app.callbacks.AlertDialogBuilder;

import basket.RemoveItemAction;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.data.Collection3;

/** Action 0 asks for confirmation before removing the item, any other action hands the item to the activity. */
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
        switch (this.action) {
            case 0: {
                CommonBasketAdapter2 basketAdapter = this.adapter;
                int itemPosition = this.position;
                Collection3 variant = this.item;
                if (basketAdapter.progressBar == null || basketAdapter.progressBar.getVisibility() != 0) {
                    new AlertDialogBuilder(basketAdapter.context).showConfirmation(new RemoveItemAction(basketAdapter, itemPosition, variant));
                    return;
                }
                return;
            }
            default: {
                CommonBasketAdapter2 basketAdapter = this.adapter;
                int itemPosition = this.position;
                Collection3 variant = this.item;
                if (basketAdapter.progressBar != null && basketAdapter.progressBar.getVisibility() == 0) {
                    return;
                }

                CommonBasketActivity commonBasketActivity = (CommonBasketActivity) basketAdapter.context;
                variant.refresh();
                commonBasketActivity.onItemSelected(itemPosition);
                return;
            }
        }
    }
}
