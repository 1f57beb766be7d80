/*
 * A collection read by Gson with its id, name and handle.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A shop collection as the backend knows it.
 */
public class CategoryDto {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("handle")
  private String handle = null;

  /**
   * Returns the same id as getId; both read one field, so a change to its JSON key affects both.
   */
  public String c() {
    return id;
  }

  public String getId() {
    return id;
  }

  public String b() {
    return name;
  }

  public String getHandle() {
    return handle;
  }
}
