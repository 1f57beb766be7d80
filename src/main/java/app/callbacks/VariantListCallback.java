/*
 * Applies word translations from a response to data through applyMenuNames and forwards data to
 * the wrapped callback, with true whether or not the request succeeded.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.bootstrap.ResultCallback;
import app.request.ItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VariantListCallback implements ResultCallback {
    public final ArrayList items;
    public final List data;
    public final ResultCallback callback;

    public VariantListCallback(ArrayList items, List data, ResultCallback callback) {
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

            // collections names the same list object as data, so whatever applyMenuNames does to
            // it reaches the callback as data itself.
            List collections = this.data;
            TranslationApi.applyMenuNames(collections, translations);

            this.callback.onResult(true, collections);
        } else {
            this.callback.onResult(true, this.data);
        }
    }
}
