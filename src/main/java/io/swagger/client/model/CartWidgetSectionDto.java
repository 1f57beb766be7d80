/*
 * One section of a basket widget, read by Gson: a returns its type, b the collection id and c the
 * title.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One section of a basket widget.
 */
public class CartWidgetSectionDto {
  /**
   * Kept as plain text rather than an enum, so any type string the server sends comes through
   * unchanged.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("collectionId")
  private String collectionId = null;

  @SerializedName("title")
  private String title = null;

  public String a() {
    return type;
  }

  public String b() {
    return collectionId;
  }

  public String c() {
    return title;
  }
}
