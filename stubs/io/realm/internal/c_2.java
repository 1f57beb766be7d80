// Stand-in for Realm's io.realm.internal.RealmObjectProxy under its scrambled name (RealmObjectProxy
// extends it); a_2 is its CacheData.
package io.realm.internal;

import io.realm.ProxyState;

public interface c_2 {
    ProxyState<?> realmGet$proxyState();

    void realm$injectObjectContext();

    class a_2<E> {
        public int minDepth;
        public final E object;

        public a_2(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
