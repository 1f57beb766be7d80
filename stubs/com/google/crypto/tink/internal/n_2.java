// Stand-in for Tink's ParametersSerializer under a scrambled name (parameters type P, serialization
// type S); a_2 is its serialization function, whose method no caller in the app uses.
package com.google.crypto.tink.internal;

public class n_2<P, S> {
  public interface a_2 {
  }
}
