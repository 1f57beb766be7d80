/*
 * Callback receiving a success flag plus optional, possibly null, result values.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

public interface ResultCallback2 {
    void onResult(boolean success, @Nullable Object... args);
}
