// Stand-in for Tink's XChaCha20Poly1305Key: hands on to the served Tink's key.
package aead;

import java.security.GeneralSecurityException;
import secrets.SecretByteArray;

public final class ChaChaKey extends keys.CryptoKey {
  public final com.google.crypto.tink.aead.XChaCha20Poly1305Key key;

  private ChaChaKey(com.google.crypto.tink.aead.XChaCha20Poly1305Key key) {
    this.key = key;
  }

  public static ChaChaKey create(ChaChaParameters.Variant variant, SecretByteArray keyBytes, Integer idRequirement)
      throws GeneralSecurityException {
    return new ChaChaKey(com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(variant.variant, keyBytes.bytes, idRequirement));
  }
}
