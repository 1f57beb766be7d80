/*
 * Login request body; a sets the phone number and b the code before Gson writes it, and unset
 * fields stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login of the preview app by phone.
 */
public class ShopneyMobileLoginDto {
  @SerializedName("phone")
  private String phone = null;

  @SerializedName("code")
  private String code = null;

  public void a(String phone) {
    this.phone = phone;
  }

  public void b(String code) {
    this.code = code;
  }
}
