// Stand-in: another name of Tink's SecretBytes (secrets.SecretByteArray).
package app.secret;

import keys.KeyAccess;
import secrets.SecretByteArray;

/**
 * Wraps a Tink SecretBytes copied from the given bytes.
 */
public class SecretBytes extends SecretByteArray {
  public SecretBytes(com.google.crypto.tink.util.SecretBytes bytes) {
    super(bytes);
  }

  public static SecretBytes copyFrom(byte[] value, KeyAccess access) {
    return new SecretBytes(com.google.crypto.tink.util.SecretBytes.copyFrom(value, access.access));
  }
}
