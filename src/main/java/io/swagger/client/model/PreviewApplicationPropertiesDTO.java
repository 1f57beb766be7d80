/*
 * Holds one flag read by Gson; forceUpdate returns it, possibly null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of the preview app.
 */
public class PreviewApplicationPropertiesDTO {
  @SerializedName("forceUpdate")
  private Boolean forceUpdate = null;

  public Boolean forceUpdate() {
    return forceUpdate;
  }
}
