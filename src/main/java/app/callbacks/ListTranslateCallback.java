/*
 * Applies a word-translation reply to a list of collections, renaming them through
 * applyCollectionNames. The changed list is then handed to the wrapped callback.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.request.ItemInfo;

public class ListTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targets;
    public final ResultCallback callback;

    public ListTranslateCallback(ArrayList items, List targets, ResultCallback callback) {
        this.items = items;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            // The translated items are matched to collections by TranslationApi, and the targets
            // list is changed in place.
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            List collections = targets;
            TranslationApi.applyCollectionNames(collections, big);
            callback.onResult(true, collections);
        } else {
            // On failure the untranslated collections are still reported with success set to true.
            callback.onResult(true, targets);
        }
    }
}
