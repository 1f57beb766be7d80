// Stand-in for Tink's XChaCha20Poly1305Parameters: Variant says how the key id prefixes the
// ciphertext; hands on to the served Tink's variants.
package aead;

public final class ChaChaParameters {
  public final Variant variant;

  public ChaChaParameters(Variant variant) {
    this.variant = variant;
  }

  public static final class Variant {
    public static final Variant TINK = new Variant(com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.TINK);
    public static final Variant CRUNCHY = new Variant(com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.CRUNCHY);
    public static final Variant NO_PREFIX = new Variant(com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.NO_PREFIX);

    public final com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant variant;

    private Variant(com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant variant) {
      this.variant = variant;
    }
  }
}
