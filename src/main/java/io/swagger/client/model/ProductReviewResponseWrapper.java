/*
 * One page of reviews read by Gson, with the overall total.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of reviews and the total count.
 */
public class ProductReviewResponseWrapper {
  @SerializedName("total")
  private Long total = null;

  @SerializedName("reviews")
  private List<ProductReview> reviews = null;

  public Long getTotal() {
    return total;
  }

  public List<ProductReview> getReviews() {
    return reviews;
  }

  /**
   * Returns the same list as getReviews; both read one field.
   */
  public List<ProductReview> reviews() {
    return reviews;
  }
}
