// Stand-in for Firebase's EncodingException (firebase-encoders is not on Maven Central): a value could
// not be encoded.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
  public EncodingException(String message) {
    super(message);
  }
}
