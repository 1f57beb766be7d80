/*
 * Shop settings read by Gson; h returns the shop url, and the named getters give the domain,
 * storefront access token and currency code.
 */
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

  /**
   * Returned unchanged by getStorefrontAccessToken; nothing here checks or trims it.
   */
  @SerializedName("storefrontAccessToken")
  private String storefrontAccessToken = null;

  /** The shop's currency (ISO 4217), in which it answers prices. */
  @SerializedName("currencyCode")
  private String currencyCode = null;

  public String h() {
    return shopUrl;
  }

  public String getShopDomain() {
    return shopDomain;
  }

  public String getStorefrontAccessToken() {
    return storefrontAccessToken;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }
}
