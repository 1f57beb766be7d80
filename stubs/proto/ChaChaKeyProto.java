// Stand-in for Tink's XChaCha20Poly1305Key proto message: version and key bytes, parsed by the
// served Tink proto.
package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ChaChaKeyProto {
  public final com.google.crypto.tink.proto.XChaCha20Poly1305Key proto;

  private ChaChaKeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key proto) {
    this.proto = proto;
  }

  public static ChaChaKeyProto parseFrom(com.google.protobuf.ByteString value, com.google.protobuf.ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      return new ChaChaKeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(value, registry));
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The served parser's exception is rethrown as the shaded type with only its message, where
      // Tink's own parseFrom throws that type directly.
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public int getVersion() {
    return proto.getVersion();
  }

  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return new com.google.crypto.tink.shaded.protobuf.ByteString(proto.getKeyValue());
  }
}
