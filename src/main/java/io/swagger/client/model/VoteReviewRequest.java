package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vote on a review.
 */
public class VoteReviewRequest {
  @SerializedName("reviewId")
  private String reviewId = null;

  @SerializedName("up")
  private Boolean up = null;

  public VoteReviewRequest(String reviewId, Boolean up) {
    this.reviewId = reviewId;
    this.up = up;
  }
}
