/*
 * Receives a translation response, turns it into ItemInfo entries against the requested items, and
 * writes matching labels into the objects held in data before forwarding data to the wrapped
 * callback. Only entries whose subtitle is "checkoutLineItem" are used, dispatched on their title:
 * "keyName" edits the line item itself, "keyVariantType" edits the object returned by its p().
 * Both the success and failure branches call the wrapped callback with true and the same data
 * list.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;
import app.request.ItemInfo;

import p9.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckoutLineItemCallback implements ResultCallback {
    public final ArrayList items;
    public final List data;
    public final ResultCallback callback;

    public CheckoutLineItemCallback(ArrayList items, List data, ResultCallback callback) {
        this.items = items;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            JSONObject response = (JSONObject) result[0];
            ArrayList<ItemInfo> translations = TranslationApi.applyWordTranslations(
                    response, this.items);
            for (ItemInfo translation : translations) {
                if (translation.subtitle.equals("checkoutLineItem")) {
                    if (translation.title.equals("keyName")) {
                        String value = translation.label;
                        // priority is used as an index into data: an entry with priority 2 edits
                        // data.get(2), and a priority outside the list throws
                        // IndexOutOfBoundsException.
                        a_2 lineItem = (com.shopify.buy3.b_2.d2_2) data.get(translation.priority);
                        lineItem.i.put(lineItem.g("title"), value);
                    } else if (translation.title.equals("keyVariantType")) {
                        String value = translation.label;
                        com.shopify.buy3.b_2.d2_2 lineItem = (com.shopify.buy3.b_2.d2_2) data.get(translation.priority);
                        a_2 variant = lineItem.p();
                        variant.i.put(variant.g("title"), value);
                    }
                }
            }
            this.callback.onResult(true, this.data);
        } else {
            this.callback.onResult(true, this.data);
        }
    }
}
