/*
 * Finishes a product load started from a chat row. The result may arrive on any thread, so all
 * work is posted to the chat screen's main thread. There the waiting dialog is always dismissed
 * first, and then either the product detail screen opens or an error dialog shows.
 */
package com.belrito.base.activity.chat;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.util.AppUtils;

import app.callbacks.AlertDialogBuilder;
import app.callbacks.BoolResultCallback;

/** A product of a chat message loaded from the shop: its screen opens, or the error shows. */
public final class ProductLoadCallback implements BoolResultCallback {
    public final ChatScreen.ChatAdapter holder;
    public final AlertDialog dialog;
    public final String productId;

    public ProductLoadCallback(ChatScreen.ChatAdapter holder, AlertDialog dialog, String productId) {
        this.holder = holder;
        this.dialog = dialog;
        this.productId = productId;
    }

    @Override
    public void onFinished(boolean success) {
        holder.screen.runOnUiThread(() -> {
            dialog.dismiss();
            if (success) {
                // The detail activity class is looked up by the "productDetail" key, and the id is
                // passed twice: alone and as a one-element list, so id abc gives productIdList
                // [abc].
                holder.screen.startActivity(new Intent(holder.context, AppUtils.getActivityClass("productDetail", true))
                        .putExtra("productId", productId).putExtra("productIdList", new String[] {productId}));
            } else {
                new AlertDialogBuilder(holder.context).showErrorDialog(null, true, null);
            }
        });
    }
}
