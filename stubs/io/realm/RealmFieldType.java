// Stand-in for Realm's io.realm.RealmFieldType: the column types the proxies declare.
package io.realm;

public enum RealmFieldType {
    STRING(2);

    public final int nativeValue;

    RealmFieldType(int nativeValue) {
        this.nativeValue = nativeValue;
    }
}
