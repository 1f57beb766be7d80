/*
 * A Realm row that plays two roles: a product variant with prices, stock and images, or an option
 * group whose value names the option and whose variants list holds its values. Getters read the
 * fields, some under two names for the two roles, and refresh pulls the current price and stock
 * from the stored record of the same variant.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A product's variant as stored with the product: ids, names, option value, prices and images. In a
 * product's option list the same model is an option group: value is the option's name and variants
 * its values.
 */
public class Collection3 extends RealmObject {
    public String id, shopifyVariantUniqueId, productId, productName, vendor, optionValue, value, currencyCode, availabilityNote;
    /**
     * A wrapper, so a variant can lack a price, unlike compareAtPrice.
     */
    public Double price;
    public Integer quantityAvailable;
    public boolean availableForSale;
    /**
     * Primitive, so it reads 0 when never set.
     */
    public double compareAtPrice;
    public RealmList<Option> images;
    /**
     * Returned by both getVariants and getSelectedOptions, which are the same list.
     */
    public RealmList<VariantInfo> variants;

    public String getId() { return id; }

    /** Takes the stored record's price and stock again, for a line opened from the basket. */
    public void refresh() {
        // Looks up the stored variant by shopifyVariantUniqueId in the Realm returned by
        // n0_2.b0().
        Collection3 stored = app.callbacks.RealmStore.findVariantByUniqueId(io.realm.n0_2.b0(), shopifyVariantUniqueId);
        // When no record is found, or the lookup returns this same object, nothing changes.
        if (stored != null && stored != this) {
            // Only price, stock count and availability are copied; compare-at price, images and
            // names keep their current values.
            price = stored.price;
            quantityAvailable = stored.quantityAvailable;
            availableForSale = stored.availableForSale;
        }
    }
    public String getValue() { return value; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getVendor() { return vendor; }
    public String getOptionValue() { return optionValue; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    /** The price, null when the variant has none. */
    public Double getPriceData() { return price; }
    public Double getPrice() { return price; }
    /**
     * Takes a primitive, so this setter can never store null.
     */
    public void setPrice(double price) { this.price = price; }
    public void setCompareAtPrice(double compareAtPrice) { this.compareAtPrice = compareAtPrice; }
    public RealmList<Option> getImages() { return images; }
    public RealmList<VariantInfo> getVariants() { return variants; }
    /** A variant's chosen option values (name and value each). */
    public RealmList<VariantInfo> getSelectedOptions() { return variants; }
    /**
     * A missing price reads as 0, so callers can do arithmetic without a null check.
     */
    public double getPriceAmount() { return price == null ? 0 : price; }
    public double getCompareAtPrice() { return compareAtPrice; }
    public Integer getQuantityAvailable() { return quantityAvailable; }
    /** The stock count the shop reports, null when it tracks none. */
    public Integer getStockInfo() { return quantityAvailable; }
    public String getAvailabilityNote() { return availabilityNote; }
    public boolean isAvailableForSale() { return availableForSale; }
}
