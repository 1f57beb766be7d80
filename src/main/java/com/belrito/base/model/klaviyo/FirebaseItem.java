/*
 * Plain data holder of four public fields with no logic; price is a double.
 */
package com.belrito.base.model.klaviyo;

/** One line of an analytics checkout event: the variant's id, product name, variant title and price. */
public class FirebaseItem {
    public String id, name, variantTitle;
    public double price;
}
