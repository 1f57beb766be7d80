// Stand-in for Realm's io.realm.RealmConfiguration: names the (in-memory) file and its schema mediator.
package io.realm;

import io.realm.internal.d_2;

public class RealmConfiguration {
    public final String canonicalPath;
    public final d_2 mediator;

    public RealmConfiguration(String canonicalPath, d_2 mediator) {
        this.canonicalPath = canonicalPath;
        this.mediator = mediator;
    }
}
