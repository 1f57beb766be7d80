// Stand-in for Tink's internal ParametersParser under its scrambled name: serialized parameters S
// to parameters P.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public interface n_2<P, S> {
  P parse(S serialization) throws GeneralSecurityException;
}
