/*
 * Builds an explicit intent for the given activity class and starts it from the given context,
 * with no extras or flags.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

/** Opens a screen of the app by its class. */
public final class IntentHelper {
    public static void launch(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
