/*
 * Request body for posting a review: callers set each field through its one-letter void setter,
 * then Gson writes the object, so fields left unset stay null and, with Gson's default settings,
 * are left out of the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A new product review.
 */
public class CreateProductReviewRequest {
  @SerializedName("name")
  private String name = null;

  @SerializedName("email")
  private String email = null;

  /**
   * Each picture carries its data and file name; c keeps the caller's list by reference, so
   * changes to it before the request is written are sent too.
   */
  @SerializedName("pictures")
  private List<ProductReviewPictureDto> pictures = null;

  @SerializedName("locale")
  private String locale = null;

  @SerializedName("productId")
  private String productId = null;

  @SerializedName("productUrl")
  private String productUrl = null;

  @SerializedName("productImageUrl")
  private String productImageUrl = null;

  /**
   * Separate from productId; the setters do not link the two, so a caller must fill each one it
   * needs.
   */
  @SerializedName("shopifyProductId")
  private String shopifyProductId = null;

  @SerializedName("productTitle")
  private String productTitle = null;

  @SerializedName("comment")
  private String comment = null;

  /**
   * Boxed, so an unset rating stays null instead of 0; nothing here limits its range.
   */
  @SerializedName("rating")
  private Integer rating = null;

  @SerializedName("title")
  private String title = null;

  public void a(String name) {
    this.name = name;
  }

  public void b(String email) {
    this.email = email;
  }

  public void c(List<ProductReviewPictureDto> pictures) {
    this.pictures = pictures;
  }

  public void d(String locale) {
    this.locale = locale;
  }

  public void e(String productId) {
    this.productId = productId;
  }

  public void f(String productUrl) {
    this.productUrl = productUrl;
  }

  public void g(String productImageUrl) {
    this.productImageUrl = productImageUrl;
  }

  public void h(String shopifyProductId) {
    this.shopifyProductId = shopifyProductId;
  }

  public void i(String productTitle) {
    this.productTitle = productTitle;
  }

  public void j(String comment) {
    this.comment = comment;
  }

  public void k(Integer rating) {
    this.rating = rating;
  }

  public void l(String title) {
    this.title = title;
  }
}
