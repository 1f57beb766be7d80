// Stand-in for Realm's io.realm.internal.Util.
package io.realm.internal;

import io.realm.z0_2;

public class Util {
    /** getOriginalModelClass: the model class behind a proxy class. */
    @SuppressWarnings("unchecked")
    public static Class<? extends z0_2> a(Class<? extends z0_2> clazz) {
        // Realm instead takes any superclass but Object or RealmObject.
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? (Class<? extends z0_2>) clazz.getSuperclass() : clazz;
    }
}
