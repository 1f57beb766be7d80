// Stand-in for one of Tink's internal registries under its scrambled name; a_2 is the kind of
// object it registers.
package com.google.crypto.tink.internal;

public final class d_2 {
  public interface a_2 {
  }
}
