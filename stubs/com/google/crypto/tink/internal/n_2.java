// Stand-in for Tink's internal ParametersParser under its scrambled name: serialized parameters S
// to parameters P. a_2 is its serialization function, whose method no caller in the app uses.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public interface n_2<P, S> {
  P parse(S serialization) throws GeneralSecurityException;

  interface a_2 {
  }
}
