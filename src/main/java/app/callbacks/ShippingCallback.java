/*
 * Translates the labels of a ContactPanel from a response and hands the panel to the wrapped
 * callback. applyWordTranslations matches the response against items, and applyFastActionNames
 * writes the result into the panel; on failure the panel is forwarded untouched, still with true.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;
import app.data.ContactPanel;
import app.request.ItemInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShippingCallback implements ResultCallback {

    public final ArrayList items;
    public final ContactPanel holder;
    public final ResultCallback callback;

    public ShippingCallback(ArrayList items, ContactPanel holder, ResultCallback callback) {

        this.items = items;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            JSONObject response = (JSONObject) result[0];

            ArrayList<ItemInfo> translations = TranslationApi.applyWordTranslations(
                    response, this.items);

            // copy is the same reference as holder, not a duplicate, so whatever
            // applyFastActionNames does reaches this.holder itself.
            ContactPanel copy = this.holder;
            TranslationApi.applyFastActionNames(copy, translations);
            this.callback.onResult(true, copy);
        } else {
            this.callback.onResult(true, this.holder);
        }
    }
}
