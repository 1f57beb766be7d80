/*
 * Realm-stored product keyed by id, with prices, texts, tags, variants, images, media and a
 * favourite mark that restoreFavourite carries over when the product is stored again. Many fields
 * have several accessors that return the same value. Prices are formatted in the product's
 * currency, which falls back to the first variant's, and prepareImages turns images into media
 * when there are none.
 */
package app.data;

import com.belrito.base.model.Media;

import java.text.NumberFormat;
import java.util.Currency;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A product of the shop as the app stores it, with the user's favourite mark. */
public class Product extends RealmObject {
    @PrimaryKey
    public String id;
    public String handle, title, description, vendor, productType, imageUrl, productUrl, alternateUrl;
    /**
     * Boxed prices may be null; compareAtPrice is a primitive and stays 0 when it is never set.
     */
    public Double minPrice, maxPrice;
    public String currencyCode;
    public double compareAtPrice;
    public boolean available;
    /**
     * Boxed, so a row that was never marked holds null; isFavourite() reads null as false, and
     * isFavorite() and getFavourite() delegate to it.
     */
    public Boolean isFavourite;
    public Integer favoriteSequnce;
    public RealmList<String> tags;
    public RealmList<Collection3> variants, collections;
    public RealmList<Attribute> attributes;
    public RealmList<Banner> metafields;
    public RealmList<Option> images;
    public RealmList<Media> media;

    /**
     * a(), getId() and id() all return id; in the same way c0/getVendor, eb/getProductType,
     * T/getTags/getTagNames and getVariantTypes/getAttributes each share one field.
     */
    public String a() { return id; }
    public String getId() { return id; }
    public String id() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    /** The description, as HTML. */
    public String getHtmlDescription() { return description; }
    public String getVendor() { return vendor; }
    public String c0() { return vendor; }
    public void setVendor(String vendor) { this.vendor = vendor; }
    public String getProductType() { return productType; }
    public String eb() { return productType; }
    public RealmList<String> T() { return tags; }
    public RealmList<String> getTags() { return tags; }
    public RealmList<String> getTagNames() { return tags; }
    public RealmList<Attribute> getVariantTypes() { return attributes; }
    public RealmList<Media> getMediaList() { return media; }
    public RealmList<Option> getImages() { return images; }

    /** A product without media shows its images in the pager: each image becomes a media item. */
    public void prepareImages() {
        // Runs only when media is null or empty and images exist, so a product that has media, or
        // a second call, keeps its media; only id and url are copied from each image.
        if ((media == null || media.isEmpty()) && images != null) {
            media = new RealmList<>();
            for (Option image : images) {
                Media item = new Media();
                item.id = image.id;
                item.url = image.url;
                media.add(item);
            }
        }
    }
    public boolean isAvailableForSale() { return available; }
    /** The lowest price, null when the product has none. */
    public Double getPrice() { return minPrice; }
    /**
     * A null-safe price that is 0 when there is none, so with no price a compare-at of 25 still
     * shows, since 25 > 0.
     */
    public double getPriceAmount() { return minPrice == null ? 0 : minPrice; }
    /**
     * Boxes the primitive, so this never returns null; an unset value comes back as 0.0.
     */
    public Double getCompareAtPrice() { return compareAtPrice; }
    /** The currency of the product's prices, as its first variant gives it. */
    public void setPrice(double price) { minPrice = price; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    /**
     * The product's own code wins, then the first variant's, and the result is null when there are
     * no variants.
     */
    public String getCurrencyCode() { return currencyCode != null ? currencyCode : variants == null || variants.isEmpty() ? null : variants.get(0).getCurrencyCode(); }
    /**
     * Gives empty text, not a formatted zero, when there is no price.
     */
    public String getFormattedPrice() { return minPrice == null ? "" : format(minPrice); }
    /** The struck-through price: empty unless the compare-at price is above the price. */
    public String getFormattedComparePrice() { return compareAtPrice > getPriceAmount() ? format(compareAtPrice) : ""; }

    /**
     * Uses the default locale's currency pattern with the product's currency. A null code
     * (NullPointerException) or a non-ISO one (IllegalArgumentException) makes
     * Currency.getInstance throw, and the amount becomes plain text: 12.5 with code "ABC" gives
     * "12.50 ABC", with the separator following the default locale.
     */
    private String format(double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        try {
            format.setCurrency(Currency.getInstance(getCurrencyCode()));
        } catch (RuntimeException e) {
            return String.format("%.2f %s", amount, getCurrencyCode());
        }
        return format.format(amount);
    }
    public void setTags(RealmList<String> tags) { this.tags = tags; }
    public RealmList<Banner> g1() { return metafields; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getProductUrl() { return productUrl; }
    public String getAlternateUrl() { return alternateUrl; }
    /** The text shared with the product's link. */
    public String getShareText() { return title; }
    public Double getMinPrice() { return minPrice; }
    public Double getMaxPrice() { return maxPrice; }
    public void setCompareAtPrice(double compareAtPrice) { this.compareAtPrice = compareAtPrice; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public RealmList<Collection3> getVariants() { return variants; }
    public void setVariants(RealmList<Collection3> variants) { this.variants = variants; }
    public RealmList<Collection3> getCollections() { return collections; }
    public RealmList<Attribute> getAttributes() { return attributes; }
    public void setImages(RealmList<Option> images) { this.images = images; }
    public void setMedia(RealmList<Media> media) { this.media = media; }

    public boolean isFavourite() { return isFavourite != null && isFavourite; }
    public boolean isFavorite() { return isFavourite(); }
    public boolean getFavourite() { return isFavourite(); }
    public void setFavourite(boolean favourite) { isFavourite = favourite; }
    public Integer getFavoriteSequence() { return favoriteSequnce; }

    /** Keeps the favourite mark and its place of the stored copy when the product is stored again. */
    public void restoreFavourite(boolean favourite, Integer sequence) {
        isFavourite = favourite;
        favoriteSequnce = sequence;
    }

    /** True when the shop tracks no stock for any of the product's variants. */
    public boolean isStockIgnored() {
        // Null or empty variants count as ignored stock; the first variant with non-null stock
        // info ends the check with false.
        if (variants != null) {
            for (Collection3 variant : variants) {
                if (variant.getStockInfo() != null) {
                    return false;
                }
            }
        }
        return true;
    }
}
