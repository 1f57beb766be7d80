// Stand-in for Realm's io.realm.ImportFlag (the plain name of y_2).
package io.realm;

public enum ImportFlag implements y_2 {
    CHECK_SAME_VALUES_BEFORE_SET
}
