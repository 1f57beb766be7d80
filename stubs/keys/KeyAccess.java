// Stand-in for Tink's SecretKeyAccess: the token that allows reading secret key material; hands on
// to the served Tink's check.
package keys;

import java.security.GeneralSecurityException;

public final class KeyAccess {
  public final com.google.crypto.tink.SecretKeyAccess access;

  public KeyAccess(com.google.crypto.tink.SecretKeyAccess access) {
    this.access = access;
  }

  public static KeyAccess requireAccess(KeyAccess access) throws GeneralSecurityException {
    com.google.crypto.tink.SecretKeyAccess.requireAccess(access == null ? null : access.access);
    return access;
  }

  public static void checkAccess(KeyAccess access) throws GeneralSecurityException {
    requireAccess(access);
  }
}
