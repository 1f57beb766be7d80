/*
 * Request body for authenticating the app: callers fill the shop name, environment and device id
 * through the void setters, then Gson writes each field under its JSON key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login of the app for a shop.
 */
public class AuthenticateDto {
  @SerializedName("shopName")
  private String shopName = null;

  @SerializedName("environment")
  private EnvironmentEnum environment = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  /**
   * Written and read as the constant name, LIVE or PREVIEW; getValue returns that same text.
   */
  public enum EnvironmentEnum {
    LIVE, PREVIEW;

    public String getValue() {
      return name();
    }
  }

  public void a(String shopName) {
    this.shopName = shopName;
  }

  public void b(EnvironmentEnum environment) {
    this.environment = environment;
  }

  public void c(String deviceId) {
    this.deviceId = deviceId;
  }
}
