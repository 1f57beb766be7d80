/*
 * Wraps another ResultCallback. On success the delegate gets true with the same args; on failure
 * it gets false with an empty argument array, so failure details are dropped.
 */
package app.bootstrap;

import androidx.annotation.Nullable;

/** Forwards the arguments only when the call succeeded. */
public class FilteringCallback implements ResultCallback {

  public final ResultCallback delegate;

  public FilteringCallback(ResultCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(boolean success, @Nullable Object... args) {
    if (success) {
      delegate.onResult(true, args);
    } else {
      delegate.onResult(false);
    }
  }
}
