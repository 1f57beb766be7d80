/*
 * Response of a preview login read by Gson; each getter shares its field's name and returns the
 * config string, logo url, access token, storefront token, shop domain or application id as
 * stored.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Session of the preview app for a scanned shop.
 */
public class PreviewAuthResponseDto {
  /**
   * Kept as one string; any structure inside it is left for the caller to parse.
   */
  @SerializedName("previewConfig")
  private String previewConfig = null;

  @SerializedName("logoUrl")
  private String logoUrl = null;

  @SerializedName("accessToken")
  private String accessToken = null;

  @SerializedName("storefrontToken")
  private String storefrontToken = null;

  @SerializedName("shopDomain")
  private String shopDomain = null;

  @SerializedName("applicationId")
  private String applicationId = null;

  public String previewConfig() {
    return previewConfig;
  }

  public String logoUrl() {
    return logoUrl;
  }

  public String accessToken() {
    return accessToken;
  }

  public String storefrontToken() {
    return storefrontToken;
  }

  public String shopDomain() {
    return shopDomain;
  }

  public String applicationId() {
    return applicationId;
  }
}
