/*
 * Turns the answer of the languages request into a list of language codes for the wrapped
 * callback. A failure, an empty answer or a first result that is not a JSONObject becomes
 * onResult(false) with no list.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.bootstrap.ResultCallback;

/**
 * Reads the shop's languages from the translation service's project settings: the original
 * language (stored as the default) and the enabled target languages. The callback gets
 * (true, codes) or false.
 */
public final class LanguageListCallback implements ResultCallback {
    public final ResultCallback callback;

    public LanguageListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (!success || results == null || results.length == 0 || !(results[0] instanceof JSONObject)) {
            callback.onResult(false);
            return;
        }
        JSONObject settings = (JSONObject) results[0];
        ArrayList<String> languages = new ArrayList<>();
        // The source language leads the list when present; a missing language_from gives an empty
        // string, which is left out of the list.
        String defLang = settings.optString("language_from", "");
        if (!defLang.isEmpty()) {
            languages.add(defLang);
        }
        JSONArray targets = settings.optJSONArray("languages");
        for (int i = 0; targets != null && i < targets.length(); i++) {
            JSONObject language = targets.optJSONObject(i);
            // enabled defaults to true, so an entry without it counts, while entries without a
            // language_to are skipped. Example: source en with targets [{language_to: de},
            // {language_to: fr, enabled: false}] gives [en, de].
            if (language != null && language.optBoolean("enabled", true) && !language.optString("language_to").isEmpty()) {
                languages.add(language.optString("language_to"));
            }
        }
        // Stored even when empty, and before the callback is told.
        RealmStore.setSettingsString(defLang);
        callback.onResult(true, languages);
    }
}
