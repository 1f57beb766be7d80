// Stand-in for Tink's SecretBytes: key material that needs a KeyAccess; hands on to the served one.
package secrets;

import keys.KeyAccess;

public class SecretByteArray {
  public final com.google.crypto.tink.util.SecretBytes bytes;

  public SecretByteArray(com.google.crypto.tink.util.SecretBytes bytes) {
    this.bytes = bytes;
  }

  public static SecretByteArray copyOf(byte[] value, KeyAccess access) {
    return new SecretByteArray(com.google.crypto.tink.util.SecretBytes.copyFrom(value, access.access));
  }
}
