// Stand-in for Tink's XChaCha20Poly1305ProtoSerialization: the key's output prefix type to its
// variant, and the parser of its parameters.
package aead;

import com.google.crypto.tink.internal.n_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class ChaChaSerialization {
  /**
   * Reads only the prefix type; Tink's parser also parses the key format, rejecting malformed
   * bytes.
   */
  public static final n_2<ChaChaParameters, t_2> PARAMETERS_PARSER =
      serialization -> new ChaChaParameters(toVariant(serialization.e));

  public static ChaChaParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
    switch (type) {
      case TINK:
        return ChaChaParameters.Variant.TINK;
      case CRUNCHY:
      case LEGACY:
        return ChaChaParameters.Variant.CRUNCHY;
      case RAW:
        return ChaChaParameters.Variant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
    }
  }
}
