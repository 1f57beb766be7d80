/*
 * A Realm row for one basket line, read through plain getters.
 */
package app.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A line of the stored basket: a variant (itemId) and its quantity. */
public class BasketItem extends RealmObject {
    @PrimaryKey
    public String id;
    public String itemId;
    /**
     * A wrapper, so a stored line may have a null quantity.
     */
    public Integer quantity;

    public String getId() { return id; }
    public String getItemId() { return itemId; }
    public Integer getQuantity() { return quantity; }
}
