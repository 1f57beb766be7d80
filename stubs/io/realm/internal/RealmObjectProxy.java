// Stand-in for Realm's io.realm.internal.RealmObjectProxy (the plain name of c_2): a model subclass
// whose fields live in a row.
package io.realm.internal;

public interface RealmObjectProxy extends c_2 {
    class CacheData<E> extends c_2.a_2<E> {
        public CacheData(int minDepth, E object) {
            super(minDepth, object);
        }
    }
}
