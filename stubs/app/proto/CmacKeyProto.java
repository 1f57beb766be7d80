// Stand-in for Tink's AesCmacKey proto message: version, key bytes and params, parsed by the served
// Tink proto.
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Wraps a parsed Tink AesCmacKey proto; its key bytes come back rewrapped in the shaded ByteString
 * type.
 */
public final class CmacKeyProto {
  public final com.google.crypto.tink.proto.AesCmacKey proto;

  private CmacKeyProto(com.google.crypto.tink.proto.AesCmacKey proto) {
    this.proto = proto;
  }

  public static CmacKeyProto parseFrom(com.google.protobuf.ByteString value, com.google.protobuf.ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      return new CmacKeyProto(com.google.crypto.tink.proto.AesCmacKey.parseFrom(value, registry));
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public int getVersion() {
    return proto.getVersion();
  }

  public ByteString getKeyValue() {
    return new ByteString(proto.getKeyValue());
  }

  public com.google.crypto.tink.proto.AesCmacParams getParams() {
    return proto.getParams();
  }
}
