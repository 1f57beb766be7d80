/*
 * Applies a finished word-translation request to a list of showcases and then passes that list to
 * the wrapped callback. The items are the word entries that were sent, and the targets are the
 * list to rename.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.request.ItemInfo;

public class ArrayTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targets;
    public final ResultCallback callback;

    public ArrayTranslateCallback(ArrayList items, List targets, ResultCallback callback) {
        this.items = items;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            // applyWordTranslations matches the JSON reply against the items that were sent. Its
            // output then drives applyShowcaseNames, which changes the targets list in place.
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            List showcases = targets;
            TranslationApi.applyShowcaseNames(showcases, big);
            callback.onResult(true, showcases);
        } else {
            // A failed request still reports true with the unchanged targets, so the caller always
            // receives a list to show.
            callback.onResult(true, targets);
        }
    }
}
