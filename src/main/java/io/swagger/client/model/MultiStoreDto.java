/*
 * One store read by Gson; getId returns its id and getName its name, each null when absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One store of a multi-store account.
 */
public class MultiStoreDto {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("shopDomain")
  private String shopDomain = null;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
