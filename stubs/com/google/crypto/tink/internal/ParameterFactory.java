// Stand-in: another name of the Tink internal registry d_2; Callback is the kind of object it registers.
package com.google.crypto.tink.internal;

public final class ParameterFactory {
  public interface Callback extends d_2.a_2 {
  }
}
