// Stand-in for Tink's AesCmacKey and its builder: hands on to the served Tink's
// com.google.crypto.tink.mac.AesCmacKey.
package app.mac;

import app.secret.SecretBytes;
import java.security.GeneralSecurityException;

public final class CmacKey extends MacKey {
  public final com.google.crypto.tink.mac.AesCmacKey key;

  private CmacKey(com.google.crypto.tink.mac.AesCmacKey key) {
    this.key = key;
  }

  public static final class Builder {
    public CmacParameters parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    public Builder(Object unused) {
    }

    public CmacKey build() throws GeneralSecurityException {
      // Unset parameters or key bytes throw NullPointerException here; Tink's builder throws
      // GeneralSecurityException.
      return new CmacKey(com.google.crypto.tink.mac.AesCmacKey.builder().setParameters(parameters.parameters)
          .setAesKeyBytes(keyBytes.bytes).setIdRequirement(idRequirement).build());
    }
  }
}
