// Stand-in for Tink's internal KeyParser under its scrambled name: a_2 turns a serialized key into
// the key, given the access to its secret material.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class b_2 {
  public interface a_2 {
    app.keys.KeyMaterial b(u_2 serialization, keys.KeyAccess access) throws GeneralSecurityException;
  }
}
