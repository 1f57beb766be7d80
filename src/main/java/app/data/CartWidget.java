/*
 * A Realm row for the basket's widget block, filled through the short-named setters I0, Cb and a8.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The basket's widget block from the config: a title, its settings and the sections shown. */
public class CartWidget extends RealmObject {
    public String title;
    public CartWidgetConfig config;
    public RealmList<CartWidgetSection> sections;

    public void I0(String title) { this.title = title; }
    public void Cb(CartWidgetConfig config) { this.config = config; }
    public void a8(RealmList<CartWidgetSection> sections) { this.sections = sections; }
}
