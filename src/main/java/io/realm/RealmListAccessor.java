/*
 * Declares getters and setters for an owner and its item list.
 */
package io.realm;

import app.data.Item;
import app.data.Owner;

public interface RealmListAccessor {
    Owner getOwner();
    void setItems(RealmList<Item> value);
    RealmList<Item> getItems();
    void setOwner(Owner value);
}
