// Stand-in for Realm's string operator of RealmAny under its scrambled name: holds one String value.
package io.realm;

public class k1_2 {
    final Object value;

    public k1_2(String value) {
        this.value = value;
    }
}
