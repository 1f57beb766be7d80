// Stand-in for Tink's AesGcmParameters: key, IV and tag sizes and the variant (how the key id
// prefixes the ciphertext); hands on to the served Tink's parameters.
package app.aead;

import java.security.GeneralSecurityException;

public final class AesGcmParameters {
  public final Integer keySize;
  public final Integer ivSize;
  public final Integer tagSize;
  public final Variant variant;

  /**
   * Checks nothing; the sizes meet Tink's builder only in toTink(), which rejects a key size other
   * than 16, 24 or 32 bytes.
   */
  public AesGcmParameters(Integer keySize, Integer ivSize, Integer tagSize, Variant variant, Object unused) {
    this.keySize = keySize;
    this.ivSize = ivSize;
    this.tagSize = tagSize;
    this.variant = variant;
  }

  public com.google.crypto.tink.aead.AesGcmParameters toTink() throws GeneralSecurityException {
    return com.google.crypto.tink.aead.AesGcmParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize)
        .setTagSizeBytes(tagSize).setVariant(variant.variant).build();
  }

  public static final class Variant {
    public static final Variant TINK = new Variant(com.google.crypto.tink.aead.AesGcmParameters.Variant.TINK);
    public static final Variant CRUNCHY = new Variant(com.google.crypto.tink.aead.AesGcmParameters.Variant.CRUNCHY);
    public static final Variant NO_PREFIX = new Variant(com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX);

    public final com.google.crypto.tink.aead.AesGcmParameters.Variant variant;

    private Variant(com.google.crypto.tink.aead.AesGcmParameters.Variant variant) {
      this.variant = variant;
    }
  }
}
