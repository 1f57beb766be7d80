// Stand-in for Tink's AesGcmKey proto message: version and key bytes, parsed by the served Tink proto.
package app.proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Wraps a parsed Tink AesGcmKey proto and reads its version and key bytes from it.
 */
public final class AesGcmKeyProto {
  public final com.google.crypto.tink.proto.AesGcmKey proto;

  private AesGcmKeyProto(com.google.crypto.tink.proto.AesGcmKey proto) {
    this.proto = proto;
  }

  public static AesGcmKeyProto parseFrom(com.google.protobuf.ByteString value, com.google.protobuf.ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      return new AesGcmKeyProto(com.google.crypto.tink.proto.AesGcmKey.parseFrom(value, registry));
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public int getVersion() {
    return proto.getVersion();
  }

  public com.google.protobuf.ByteString getKeyValue() {
    return proto.getKeyValue();
  }
}
