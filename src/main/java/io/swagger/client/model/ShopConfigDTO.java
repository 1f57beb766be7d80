package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The shop behind the app.
 */
public class ShopConfigDTO {
  @SerializedName("shopDomain")
  private String shopDomain = null;

  @SerializedName("shopUrl")
  private String shopUrl = null;

  public String h() {
    return shopUrl;
  }

  public String getShopDomain() {
    return shopDomain;
  }
}
