// Stand-in for Firebase components' OptionalProvider: empty until its provider is set once, then
// hands every get() on to it.
package app.task2;

import app.providers.ResultHolder;

public final class ProviderSlot implements ResultHolder {
  /** Waits for the provider; cleared and handed it when it is set. */
  public Handler pendingHandler;
  public volatile ResultHolder delegate = EmptyResultHolder.INSTANCE;

  @Override
  public Object get() {
    return delegate.get();
  }

  public interface Handler {
    void handle(ResultHolder provider);
  }
}
