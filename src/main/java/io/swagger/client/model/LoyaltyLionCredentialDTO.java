/*
 * Credential response read by Gson; a returns the token and b the secret, each null if absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * LoyaltyLion session token and secret.
 */
public class LoyaltyLionCredentialDTO {
  @SerializedName("token")
  private String token = null;

  @SerializedName("secret")
  private String secret = null;

  public String a() {
    return token;
  }

  public String b() {
    return secret;
  }
}
