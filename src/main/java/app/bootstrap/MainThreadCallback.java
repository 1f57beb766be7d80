/*
 * Adapts a BoolCallback to ResultCallback. Each result is posted to the main Looper as a
 * BooleanRunnable carrying only the success flag; any extra arguments are dropped.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.callbacks.BoolCallback;
import app.tasks.BooleanRunnable;

public class MainThreadCallback implements ResultCallback {

  public final BoolCallback delegate;

  public MainThreadCallback(BoolCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(boolean success, @Nullable Object... args) {
    new Handler(Looper.getMainLooper()).post(new BooleanRunnable(success, delegate));
  }
}
