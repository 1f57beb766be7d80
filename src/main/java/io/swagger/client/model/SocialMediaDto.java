/*
 * Pairs two accounts that Gson reads from "primaryAccount" and "secondaryAccount". Both fields
 * start null, so either getter returns null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Social media accounts of the shop.
 */
public class SocialMediaDto {
  @SerializedName("primaryAccount")
  private SocialMediaAccountDto primaryAccount = null;

  @SerializedName("secondaryAccount")
  private SocialMediaAccountDto secondaryAccount = null;

  public SocialMediaAccountDto getPrimaryAccount() {
    return primaryAccount;
  }

  public SocialMediaAccountDto getSecondaryAccount() {
    return secondaryAccount;
  }
}
