// Stand-in for Gson's internal preconditions under a scrambled name (b = checkNotNull: the argument,
// which must not be null).
package com.google.gson.internal;

import java.util.Objects;

public final class a_2 {
  public static <T> T b(T obj) {
    return Objects.requireNonNull(obj);
  }
}
