// Stand-in for Tink's PrimitiveConstructor under a scrambled name: a_2 is its
// PrimitiveConstructionFunction (b builds the primitive of a key).
package com.google.crypto.tink.internal;

import app.keys.KeyMaterial;

import java.security.GeneralSecurityException;

public final class p_2 {
  public interface a_2<KeyT extends KeyMaterial, PrimitiveT> {
    PrimitiveT b(KeyT key) throws GeneralSecurityException;
  }
}
