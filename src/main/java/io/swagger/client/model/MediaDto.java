/*
 * Media read by Gson; e returns the url and getType the type.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An image or video of a showcase.
 */
public class MediaDto {
  /**
   * Plain text rather than an enum, so any type string the server sends is kept as it is.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("width")
  private Integer width = null;

  @SerializedName("height")
  private Integer height = null;

  @SerializedName("url")
  private String url = null;

  public String e() {
    return url;
  }

  public String getType() {
    return type;
  }
}
