/*
 * Realm-stored showcase entry; pe() reads the type from m and V0() the item id from l.
 */
package app.data;

import io.realm.RealmObject;

/**
 * One entry of a showcase block: a product, category, banner or discount with its texts. Fields in
 * the order the loader fills them: id, media, title, subtitle, item id, type, handle, url, discount
 * code and key, show title, columns, button text, caption, description, link text, text and
 * background colour.
 */
public class ShowcaseEntry extends RealmObject {
    public String a;
    public ProductImage i;
    public String j, k, l, m, n, o, p, q;
    /**
     * r, the show-title flag, is a boxed Boolean and may be null; the column count arrives as the
     * string s.
     */
    public Boolean r;
    public String s, t, u, v, w, x, y;

    /** The entry's type (PRODUCT, CATEGORY, DISCOUNT ...). */
    public String pe() { return m; }
    /** The id of the product or category the entry points at. */
    public String V0() { return l; }
}
