// Stand-in for Realm's io.realm.ProxyState: the Realm and row behind one proxy object.
package io.realm;

import java.util.List;
import storage.ObjectContext;

public final class ProxyState<E> {
    public final E model;
    public BaseRealm realm;
    public ObjectContext row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }
}
