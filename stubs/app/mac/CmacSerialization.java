// Stand-in for Tink's AesCmacProtoSerialization: the key's output prefix type to its variant, and
// the parser of its parameters (the serialized AesCmacKeyFormat of the served Tink protos).
package app.mac;

import com.google.crypto.tink.internal.n_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class CmacSerialization {
  public static final n_2<CmacParameters, t_2> parametersSerializer = serialization -> {
    if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
    }
    try {
      AesCmacKeyFormat format = AesCmacKeyFormat.parseFrom(serialization.c,
          com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
      CmacParameters.Builder builder = new CmacParameters.Builder(null);
      builder.setKeySize(format.getKeySize());
      builder.setTagSize(format.getParams().getTagSize());
      builder.variant = toVariant(serialization.e);
      return builder.build();
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesCmacParameters failed", e);
    }
  };

  public static AesCmacParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
    switch (type) {
      case TINK:
        return AesCmacParameters.Variant.TINK;
      case CRUNCHY:
        return AesCmacParameters.Variant.CRUNCHY;
      case LEGACY:
        return AesCmacParameters.Variant.LEGACY;
      case RAW:
        return AesCmacParameters.Variant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
    }
  }
}
