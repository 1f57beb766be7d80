/*
 * Instalment widget settings read by Gson; getters a to e return meta, provider, enabled flag,
 * title and script as stored.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Instalment payment widget settings.
 */
public class InstalmentConfigDto {
  /**
   * Typed as Object, so Gson builds whatever shape the JSON has (maps, lists, strings, doubles or
   * booleans), and callers must check the type and cast.
   */
  @SerializedName("meta")
  private Object meta = null;

  @SerializedName("provider")
  private String provider = null;

  @SerializedName("enabled")
  private Boolean enabled = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("script")
  private String script = null;

  public Object a() {
    return meta;
  }

  public String b() {
    return provider;
  }

  public Boolean c() {
    return enabled;
  }

  public String d() {
    return title;
  }

  public String e() {
    return script;
  }
}
