// Stand-in for Tink's AesCmacParameters and its builder (key size, tag size, variant): hands on to
// the served Tink's com.google.crypto.tink.mac.AesCmacParameters.
package app.mac;

import com.google.crypto.tink.mac.AesCmacParameters;
import java.security.GeneralSecurityException;

public final class CmacParameters {
  public final AesCmacParameters parameters;

  private CmacParameters(AesCmacParameters parameters) {
    this.parameters = parameters;
  }

  public static final class Builder {
    private final AesCmacParameters.Builder builder = AesCmacParameters.builder();
    public AesCmacParameters.Variant variant = AesCmacParameters.Variant.NO_PREFIX;

    /**
     * The argument is ignored; Tink's builder comes from AesCmacParameters.builder(), which takes
     * none.
     */
    public Builder(Object unused) {
    }

    public void setKeySize(int size) throws GeneralSecurityException {
      builder.setKeySizeBytes(size);
    }

    public void setTagSize(int size) throws GeneralSecurityException {
      builder.setTagSizeBytes(size);
    }

    public CmacParameters build() throws GeneralSecurityException {
      return new CmacParameters(builder.setVariant(variant).build());
    }
  }
}
