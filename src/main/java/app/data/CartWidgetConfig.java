/*
 * A Realm row holding only the basket widget's on or off switch, written through y8.
 */
package app.data;

import io.realm.RealmObject;

public class CartWidgetConfig extends RealmObject {
    public boolean enabled;

    public void y8(boolean enabled) { this.enabled = enabled; }
}
