/*
 * Response of the authenticate call, filled by Gson; a returns the multi-store flag and b the
 * token, each null when the key was absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Session token of the app, and whether the account has several stores.
 */
public class AuthenticateResponseDto {
  @SerializedName("multiStore")
  private Boolean multiStore = null;

  @SerializedName("token")
  private String token = null;

  public Boolean a() {
    return multiStore;
  }

  public String b() {
    return token;
  }
}
