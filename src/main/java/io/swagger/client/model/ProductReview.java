/*
 * A review read by Gson; only the like and dislike counts can be changed after reading, through
 * their setters, while id, title, comment and rating are read-only.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product review.
 */
public class ProductReview {
  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("comment")
  private String comment = null;

  @SerializedName("rating")
  private Integer rating = null;

  /**
   * Boxed Long counts; a missing key gives null, so adding one to a count needs a null check
   * first, or unboxing throws NullPointerException.
   */
  @SerializedName("likeCount")
  private Long likeCount = null;

  @SerializedName("dislikeCount")
  private Long dislikeCount = null;

  public Long getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(Long likeCount) {
    this.likeCount = likeCount;
  }

  public Long getDislikeCount() {
    return dislikeCount;
  }

  public void setDislikeCount(Long dislikeCount) {
    this.dislikeCount = dislikeCount;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getComment() {
    return comment;
  }

  public Integer getRating() {
    return rating;
  }
}
