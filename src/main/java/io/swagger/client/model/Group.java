/*
 * A group read by Gson with only an id and a title.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A group of showcases.
 */
public class Group {
  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private String title = null;
}
