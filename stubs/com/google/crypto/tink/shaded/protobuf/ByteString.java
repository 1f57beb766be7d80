// Stand-in for protobuf's ByteString under Tink's shaded package: q() gives its bytes, size() their count.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
  public final com.google.protobuf.ByteString value;

  public ByteString(com.google.protobuf.ByteString value) {
    this.value = value;
  }

  public int size() {
    return value.size();
  }

  public byte[] q() {
    return value.toByteArray();
  }
}
