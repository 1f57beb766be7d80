/*
 * Picture for a new review; a sets the data URI and b the file name before Gson writes it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A review picture as a data URI.
 */
public class ProductReviewPictureDto {
  @SerializedName("data")
  private String data = null;

  @SerializedName("fileName")
  private String fileName = null;

  public void a(String data) {
    this.data = data;
  }

  public void b(String fileName) {
    this.fileName = fileName;
  }
}
