/*
 * Read by Gson; a returns the average rating as a Double and b the count as a Long, each null when
 * absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Average rating and review count of a product.
 */
public class ProductReviewSummaryDto {
  @SerializedName("rating")
  private Double rating = null;

  @SerializedName("count")
  private Long count = null;

  public Double a() {
    return rating;
  }

  public Long b() {
    return count;
  }
}
