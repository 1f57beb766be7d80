// Stand-in for Tink's AesGcmKey and its builder: hands on to the served Tink's key.
package app.aead;

import app.secret.SecretBytes;
import java.security.GeneralSecurityException;

public final class AesGcmKey extends app.crypto.Key {
  public final com.google.crypto.tink.aead.AesGcmKey key;

  private AesGcmKey(com.google.crypto.tink.aead.AesGcmKey key) {
    this.key = key;
  }

  public static final class Builder {
    public AesGcmParameters parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    public Builder(Object unused) {
    }

    /**
     * Null parameters or keyBytes throw NullPointerException here; Tink's builder throws
     * GeneralSecurityException.
     */
    public AesGcmKey build() throws GeneralSecurityException {
      return new AesGcmKey(com.google.crypto.tink.aead.AesGcmKey.builder().setParameters(parameters.toTink())
          .setKeyBytes(keyBytes.bytes).setIdRequirement(idRequirement).build());
    }
  }
}
