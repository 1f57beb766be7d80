/*
 * Holds the token read by Gson; a returns it, or null when absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Smile.io session token.
 */
public class SmileCredentialDTO {
  @SerializedName("token")
  private String token = null;

  public String a() {
    return token;
  }
}
