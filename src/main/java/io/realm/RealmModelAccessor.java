/*
 * Declares accessor methods for a record with text fields, boxed numbers and flags, primitive
 * flags, timestamps, one Price reference and many RealmList collections. Callers read and write
 * state only through these methods, so storage is left to each implementer. Getters and setters
 * are not grouped by property, so find a property's pair by its name.
 */
package io.realm;

import app.data.Attribute;
import app.data.Banner;
import app.data.Category;
import app.data.Collection3;
import app.data.Option;
import app.data.Price;
import app.data.Review;
import app.data.Shipping;

import com.belrito.base.model.Media;

import java.util.Date;

public interface RealmModelAccessor {
    /**
     * Each collection setter takes a whole RealmList as its value.
     */
    void setBanners(RealmList<Banner> value);
    void setCountry(String value);
    /**
     * The rating is a boxed Double, so it may be null, and unboxing a null rating throws
     * NullPointerException.
     */
    Double getRating();
    RealmList<Review> getVariants();
    void setDescription(String value);
    void setSummary(String value);
    String getSku();
    void setSku(String value);
    /**
     * The primitive getter can never return null, but the boxed getFeatured can.
     */
    boolean isFeatured();
    Boolean getFeatured();
    void setImages(RealmList<Media> value);
    String getSlug();
    void setSlug(String value);
    void setCollections(RealmList<Collection3> value);
    String getCity();
    void setCity(String value);
    void setTitle(String value);
    String getPhone();
    void setPhone(String value);
    void setEmail(String value);
    String getEmail();
    String getTitle();
    void setAddress(String value);
    void setOptions(RealmList<Option> value);
    /**
     * Enabled, visible and featured setters take a boxed Boolean, so null can be passed as a third
     * state besides true and false.
     */
    void setEnabled(Boolean value);
    void setTags(RealmList<String> value);
    /**
     * Price is a single reference rather than a list, so it holds at most one Price.
     */
    void setPrice(Price value);
    void setZip(String value);
    void setReviews(RealmList<Review> value);
    void setVisible(Boolean value);
    String getAddress();
    void setRegion(String value);
    String getRegion();
    RealmList<String> getTags();
    /**
     * The sold, deleted, available and published setters take primitive booleans, so null cannot
     * be passed to them.
     */
    void setSold(boolean value);
    void setDeleted(boolean value);
    void setBrand(String value);
    void setColor(String value);
    String getColor();
    void setSize(String value);
    boolean isDeleted();
    Boolean getEnabled();
    boolean isSold();
    void setKeywords(RealmList<String> value);
    boolean isVisible();
    RealmList<Option> getOptions();
    void setRatings(RealmList<Review> value);
    String getBrand();
    void setWeight(String value);
    void setStock(String value);
    void setUrl(String value);
    String getUrl();
    void setShipping(RealmList<Shipping> value);
    String getStock();
    void setCategories(RealmList<Category> value);
    RealmList<Collection3> getCollections();
    String getWeight();
    void setDiscount(Double value);
    void setSize2(String value);
    Double getDiscount();
    String getKeywords();
    RealmList<Review> getRatings();
    RealmList<Banner> getBanners();
    String getCountryCode();
    RealmList<Media> getImages();
    Date getCreatedAt();
    String getDescription();
    Date getUpdatedAt();
    void setOptionValues(RealmList<Option> value);
    void setCreatedAt(Date value);
    String getSummary();
    Boolean getFeatured2();
    void setUpdatedAt(Date value);
    RealmList<Attribute> getAttributes();
    String getCountry();
    Price getPrice();
    RealmList<String> getTitles();
    void setAttributes(RealmList<Attribute> value);
    void setFeatured(Boolean value);
    RealmList<Category> getCategories();
    /**
     * The quantity is a boxed Integer, so unboxing it without a null check can throw
     * NullPointerException.
     */
    Integer getQuantity();
    void setName(String value);
    void setAvailable(boolean value);
    String getZip();
    void setBarcode(String value);
    void setCode(String value);
    String getBarcode();
    void setWebsite(String value);
    void setQuantity(Integer value);
    RealmList<Option> getOptionValues();
    void setPublished(boolean value);
    String getPhone2();
    RealmList<Shipping> getShipping();
    String getWebsite();
    void setRating(Double value);
    String getRegion2();
}
