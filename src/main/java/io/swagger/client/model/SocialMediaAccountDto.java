/*
 * Holds one account as Gson reads it from the JSON keys "type" and "account"; there are only
 * getters, and either returns null when its key was absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One social media account.
 */
public class SocialMediaAccountDto {
  @SerializedName("type")
  private String type = null;

  @SerializedName("account")
  private String account = null;

  public String getType() {
    return type;
  }

  public String getAccount() {
    return account;
  }
}
