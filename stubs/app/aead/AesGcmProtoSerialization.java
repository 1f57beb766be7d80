// Stand-in for Tink's AesGcmProtoSerialization: the key's output prefix type to its variant, and
// the parser of its parameters.
package app.aead;

import com.google.crypto.tink.internal.n_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class AesGcmProtoSerialization {
  /** Parameters from the serialized key format (its key size; 12-byte IV, 16-byte tag) and variant. */
  public static final n_2<AesGcmParameters, t_2> PARAMETERS_SERIALIZER = serialization -> {
    try {
      // Tink's parser builds, and so validates, here, failing a key size outside 16, 24 or 32
      // bytes; this one defers that to toTink().
      int keySize = com.google.crypto.tink.proto.AesGcmKeyFormat.parseFrom(serialization.c,
          com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()).getKeySize();
      return new AesGcmParameters(keySize, 12, 16, toVariant(serialization.e), null);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesGcmParameters failed", e);
    }
  };

  public static AesGcmParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
    switch (type) {
      case TINK:
        return AesGcmParameters.Variant.TINK;
      case CRUNCHY:
      case LEGACY:
        return AesGcmParameters.Variant.CRUNCHY;
      case RAW:
        return AesGcmParameters.Variant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
    }
  }
}
