// Stand-in for protobuf's InvalidProtocolBufferException under Tink's shaded package: hands on to
// the served protobuf exception.
package com.google.crypto.tink.shaded.protobuf;

public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
  public InvalidProtocolBufferException(String message) {
    super(message);
  }
}
