/*
 * Request body with one customer id, set through a before Gson writes it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Starts a Smile.io session for a customer.
 */
public class SmileInitDTO {
  @SerializedName("customerId")
  private String customerId = null;

  public void a(String customerId) {
    this.customerId = customerId;
  }
}
