/*
 * getCurrentLocale reads the application context held by the SDK provider and returns null until
 * one is set. getLocaleName takes its context from the caller and always returns text.
 */
package app.tasks;

import android.content.Context;

import java.util.Locale;

import sdk.AppContextProvider;

/** The locale the app's resources are shown in. */
public final class LocaleUtil {
    /** Runs the work on the SDK's background executor. */
    public static void runInBackground(Runnable work) {
        AppContextProvider.getExecutor().execute(work);
    }

    public static Locale getCurrentLocale() {
        Context context = AppContextProvider.getApplicationContext();
        // getLocales().get(0) is the first, preferred locale of the configuration.
        return context == null ? null : context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Language and country joined by "_", e.g. "en_US". */
    public static String getLocaleName(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // An empty country leaves a trailing underscore; English with no country gives "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
