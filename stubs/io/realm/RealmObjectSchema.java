// Stand-in for Realm's io.realm.RealmObjectSchema: one stored class of the schema.
package io.realm;

public class RealmObjectSchema {
    final String className;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** getClassName */
    public String g() {
        return className;
    }
}
