/*
 * Applies a translation response to a list of results and forwards that list to the wrapped
 * callback. The response in args[0] is matched against list by TranslationApi.applyTranslations,
 * and the outcome is written into results by applyShowcaseNames when kind is 0, or by
 * applyMenuNames for any other kind.
 */
package app.callbacks;

import app.bootstrap.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class JsonListCallback implements ResultCallback {
    public final int kind;
    public final ArrayList list;
    public final List results;
    public final ResultCallback callback;

    public JsonListCallback(ArrayList list, List results,
                            ResultCallback callback, int kind) {
        this.kind = kind;
        this.list = list;
        this.results = results;
        this.callback = callback;
    }

    @Override public void onResult(boolean success, Object[] args) {
        switch (kind) {
            default: {
                ArrayList list = this.list;
                List results = this.results;
                ResultCallback callback = this.callback;
                if (success) {
                    // args[0] must be a JSONObject when success is true; any other type throws
                    // ClassCastException.
                    TranslationApi.applyMenuNames(results,
                            TranslationApi.applyTranslations((JSONObject) args[0], list));
                    callback.onResult(true, results);
                } else {
                    // A failed request still forwards results, untranslated, with true, so the
                    // caller receives the list either way.
                    callback.onResult(true, results);
                }
                return;
            }
            case 0: {
                ArrayList list = this.list;
                List results = this.results;
                ResultCallback callback = this.callback;
                if (success) {
                    TranslationApi.applyShowcaseNames(results,
                            TranslationApi.applyTranslations((JSONObject) args[0], list));
                    callback.onResult(true, results);
                } else {
                    callback.onResult(true, results);
                }
            }
        }
    }
}
