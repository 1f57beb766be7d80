/*
 * Consent settings read by Gson: a returns whether the option is on, b its default choice and c
 * the text shown; both flags may be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Marketing consent settings.
 */
public class MarketingPermission {
  @SerializedName("enabled")
  private Boolean enabled = null;

  @SerializedName("defaultValue")
  private Boolean defaultValue = null;

  @SerializedName("text")
  private String text = null;

  public Boolean a() {
    return enabled;
  }

  public Boolean b() {
    return defaultValue;
  }

  public String c() {
    return text;
  }
}
