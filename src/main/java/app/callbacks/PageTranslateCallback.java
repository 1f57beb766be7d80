/*
 * Applies a word-translation reply to a single page. It sets the page's title and description from
 * the entries tagged "page", then reports the page to the wrapped callback.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.data.CachedItem;
import app.request.ItemInfo;

public class PageTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final CachedItem page;
    public final ResultCallback callback;

    public PageTranslateCallback(ArrayList items, CachedItem page, ResultCallback callback) {
        this.items = items;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            CachedItem target = page;
            // Entries are matched by subtitle and title only, and priority is ignored because
            // there is just one page. If the reply carries no "keyDesc" entry, the old description
            // stays.
            for (ItemInfo item : big) {
                if (!item.subtitle.equals("page")) {
                    continue;
                }
                if (item.title.equals("keyName")) {
                    target.setTitle(item.label);
                } else if (item.title.equals("keyDesc")) {
                    target.setDescription(item.label);
                }
            }
            callback.onResult(true, target);
        } else {
            // On failure the untranslated page is reported with success set to true.
            callback.onResult(true, page);
        }
    }
}
