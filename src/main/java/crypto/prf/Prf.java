/*
 * Immutable contract: compute derives bytes from data for a requested length, or throws
 * GeneralSecurityException.
 */
package crypto.prf;

import com.google.errorprone.annotations.Immutable;

import java.security.GeneralSecurityException;

@Immutable
public interface Prf {
  byte[] compute(final byte[] data, int outputLength) throws GeneralSecurityException;
}
