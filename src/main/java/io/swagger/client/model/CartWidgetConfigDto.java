/*
 * Holds one flag read by Gson; a returns it, and it is null rather than false when the key is
 * absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of a basket widget.
 */
public class CartWidgetConfigDto {
  @SerializedName("enabled")
  private Boolean enabled = null;

  public Boolean a() {
    return enabled;
  }
}
