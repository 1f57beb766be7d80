// Stand-in for protobuf's ByteString under Tink's shaded package: q() gives its bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
  public final com.google.protobuf.ByteString value;

  public ByteString(com.google.protobuf.ByteString value) {
    this.value = value;
  }

  public byte[] q() {
    return value.toByteArray();
  }
}
