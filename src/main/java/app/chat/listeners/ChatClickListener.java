/*
 * Routes a tap on a chat message to one of four actions, chosen by the action code fixed at
 * construction. Code 0 opens the message image full screen. Code 1 adds the message's basket items
 * and opens the basket. Code 2 opens the message's file URL in a web screen. Any other value loads
 * the message's product behind a progress dialog. Every branch reads the adapter's context and
 * screen, so requireNonNull makes a null adapter fail at once with a NullPointerException.
 */
package app.chat.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.bootstrap.AppInitializer;

import app.callbacks.AlertDialogBuilder;

import app.data.ChatMessage;

import app.query.GlobalId;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.CommonShowPhotoActivity;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.activity.chat.ProductLoadCallback;
import com.belrito.base.util.AppUtils;

import java.util.Objects;

public final class ChatClickListener implements View.OnClickListener {
    public final ChatScreen.ChatAdapter holder;
    public final ChatMessage message;
    public final int action;

    public ChatClickListener(ChatScreen.ChatAdapter holder, ChatMessage message, int action) {
        this.action = action;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                ChatScreen.ChatAdapter holder = this.holder;
                ChatMessage message = this.message;
                Objects.requireNonNull(holder);
                BelritoApplication.instance.addToBasket(message.basketItems);
                // The check is on the whole basket after the add, not on the items just added.
                // With two items already in the basket it opens even if this message added none;
                // only an empty basket shows the add-to-basket error.
                if (BelritoApplication.instance.getBasketItems().size() > 0) {
                    Intent basket = new Intent(holder.context, CommonBasketActivity.class);
                    holder.screen.startActivity(basket);
                } else {
                    new AlertDialogBuilder(holder.context).showAddToBasketError();
                }
            } else if (i == 2) {
                ChatScreen.ChatAdapter holder = this.holder;
                ChatMessage message = this.message;
                Objects.requireNonNull(holder);
                String url = message.fileUrl;
                // A message without a file URL makes this tap do nothing.
                if (url != null) {
                    Intent webScreen = new Intent(holder.context, CommonShowcaseUrlActivity.class);
                    webScreen.putExtra("url", url);
                    holder.screen.startActivity(webScreen);
                }
            } else {
                ChatScreen.ChatAdapter holder = this.holder;
                ChatMessage message = this.message;
                Objects.requireNonNull(holder);
                String productId = message.productId;

                // The dialog is shown before the load starts, and both it and the product id are
                // handed to ProductLoadCallback so the result handler has them.
                AlertDialog progressDialog = AppUtils.createProgressDialog(holder.context);
                progressDialog.show();

                AppInitializer.loadProductById(new GlobalId(productId), new ProductLoadCallback(holder, progressDialog, productId));
            }
        } else {
            ChatScreen.ChatAdapter holder = this.holder;
            ChatMessage message = this.message;
            Objects.requireNonNull(holder);
            Intent galleryIntent = new Intent(holder.context, CommonShowPhotoActivity.class);
            galleryIntent.putExtra("photoUrl", message.imageUrl);
            galleryIntent.putExtra("from", "chat");
            holder.screen.startActivity(galleryIntent);
            // Zero for both animations turns off the activity transition, so the photo screen
            // appears at once.
            holder.screen.overridePendingTransition(0, 0);
        }
    }
}
