/*
 * Realm-stored variant keyed by id; g1() returns its metafields, as Product.g1() does for a
 * product.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A variant of a product, with its metafields. */
public class ProductVariant extends RealmObject {
    @PrimaryKey
    public String id;
    public RealmList<Banner> metafields;

    public RealmList<Banner> g1() { return metafields; }
}
