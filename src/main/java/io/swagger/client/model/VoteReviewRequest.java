/*
 * Builds a vote body for Gson to write. reviewId and up each return this, so the calls chain, and
 * any field left unset stays null.
 */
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

  public VoteReviewRequest reviewId(String reviewId) {
    this.reviewId = reviewId;
    return this;
  }

  public VoteReviewRequest up(Boolean up) {
    this.up = up;
    return this;
  }
}
