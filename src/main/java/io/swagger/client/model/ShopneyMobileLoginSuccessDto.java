/*
 * Holds the token read by Gson; a returns it, or null when absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token of a preview app login.
 */
public class ShopneyMobileLoginSuccessDto {
  @SerializedName("token")
  private String token = null;

  public String a() {
    return token;
  }
}
