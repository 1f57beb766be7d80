// Stand-in for Realm's io.realm.RealmAny under its scrambled name: a query argument of any type.
package io.realm;

public class o0_2 {
    final k1_2 operator;

    public o0_2(k1_2 operator) {
        this.operator = operator;
    }

    public Object value() {
        return operator.value;
    }
}
