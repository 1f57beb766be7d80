/*
 * Request body holding one product id, set through a before Gson writes it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product to enable for customizing.
 */
public class ProductToEnableByIdDto {
  @SerializedName("productId")
  private String productId = null;

  public void a(String productId) {
    this.productId = productId;
  }
}
