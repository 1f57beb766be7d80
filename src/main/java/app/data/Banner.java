/*
 * A Realm row for a metafield, keyed by id, with plain getters and setters plus short-named read
 * aliases for namespace, key and value.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored metafield (table "Metafield"): a value under a namespace and key, with its type.
 */
public class Banner extends RealmObject {
    /**
     * Realm primary key; two metafields cannot share an id.
     */
    @PrimaryKey
    public String id;
    public String namespace;
    public String key;
    public String type;
    public String value;

    public Banner() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Alias of getNamespace.
     */
    public String a1() {
        return namespace;
    }

    /**
     * Alias of getKey.
     */
    public String u() {
        return key;
    }

    /**
     * Alias of getValue.
     */
    public String oe() {
        return value;
    }
}
