package app.checkout.callbacks;

import io.realm.RealmQuery;

/**
 * Builds a Realm query on the given class, filtered by a field and value.
 */
public final class RealmQueryHelper {

  /**
   * Only the first realm has d() called on it, while the query runs on the second; the result is
   * the first match, returned as Object.
   */
  public static Object queryFirst(io.realm.n0_2 realmHelper, io.realm.n0_2 realmHelper2, Class moduleConfiguration, String type, String value) {
    realmHelper.d();
    RealmQuery isNotNull = new RealmQuery<>(realmHelper2, moduleConfiguration);
    isNotNull.b(type, value);
    return isNotNull.d();
  }
}
