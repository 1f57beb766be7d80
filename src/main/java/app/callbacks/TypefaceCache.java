/*
 * Loads typefaces from the app's assets/fonts folder by file name and keeps them in a lazily
 * created shared cache. Repeated calls with the same name return the same Typeface.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public final class TypefaceCache {

    /**
     * This field is created on first use and never cleared, so cached typefaces last for the whole
     * process.
     */
    public static TypefaceCache instance;
    public HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface loadTypeface(Context context, String fontName) {
        // An empty or null name returns null before the cache exists or is touched.
        if (TextUtils.isEmpty(fontName)) {
            return null;
        }
        if (instance == null) {
            instance = new TypefaceCache();
        }
        TypefaceCache cache = instance;
        Typeface cachedTypeface = cache.typefaces.get(fontName);
        if (cachedTypeface == null) {
            try {
                Resources resources = context.getResources();
                // The name must be a full file name: "Roboto.ttf" loads from "fonts/Roboto.ttf".
                cachedTypeface = Typeface.createFromAsset(resources.getAssets(), "fonts/" + fontName);
                cache.typefaces.put(fontName, cachedTypeface);
            } catch (Exception e) {
                Log.e("TypefaceUtil", "Fonts must be stored under assets/fonts and full file name must be provided : " + fontName);
                // A failed load is logged and not cached, so the next call with that name tries
                // again.
                return null;
            }
        }
        return cachedTypeface;
    }
}
