// Stand-in for Firebase components' empty provider of an OptionalProvider: supplies nothing.
package app.task2;

import app.providers.ResultHolder;

public final class EmptyResultHolder implements ResultHolder {
  public static final EmptyResultHolder INSTANCE = new EmptyResultHolder();

  @Override
  public Object get() {
    return null;
  }
}
