/*
 * Receives a success flag plus any number of optional, nullable result values.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(boolean success, @Nullable Object ... results);
}
