package app.bootstrap;

import androidx.annotation.Nullable;

/**
 * Forwards a ResultCallback result to a ResultCallback2, passing only the first result on success.
 */
public class ResultForwarder2 implements ResultCallback {

    public final ResultCallback2 target;

    public ResultForwarder2(ResultCallback2 target) {
        this.target = target;
    }

    @Override
    public void onResult(boolean success, @Nullable @org.jetbrains.annotations.Nullable Object... results) {
        if (success) {
            target.onResult(true, results[0]);
        } else {
            target.onResult(false);
        }
    }
}
