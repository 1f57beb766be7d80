/*
 * A payment option read by Gson; getters a to j return its title, platform, enabled flag, icon
 * url, visible flag, type, id, sequence, flagged flag and archived flag.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A payment option shown on the basket.
 */
public class PaymentOptionDTO {
  @SerializedName("title")
  private String title = null;

  @SerializedName("platform")
  private String platform = null;

  /**
   * All four Boolean flags here are boxed, so each may be null; treat null apart from false before
   * unboxing.
   */
  @SerializedName("enabled")
  private Boolean enabled = null;

  @SerializedName("iconUrl")
  private String iconUrl = null;

  @SerializedName("visible")
  private Boolean visible = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Null when absent, so sorting options by sequence needs a rule for null.
   */
  @SerializedName("sequence")
  private Integer sequence = null;

  @SerializedName("flagged")
  private Boolean flagged = null;

  @SerializedName("archived")
  private Boolean archived = null;

  public String a() {
    return title;
  }

  public String b() {
    return platform;
  }

  public Boolean c() {
    return enabled;
  }

  public String d() {
    return iconUrl;
  }

  public Boolean e() {
    return visible;
  }

  public String f() {
    return type;
  }

  public String g() {
    return id;
  }

  public Integer h() {
    return sequence;
  }

  public Boolean i() {
    return flagged;
  }

  public Boolean j() {
    return archived;
  }
}
