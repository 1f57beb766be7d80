/*
 * Request body set through a for the email and b for the customer id before Gson writes it; unset
 * fields stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Starts a LoyaltyLion session for a customer.
 */
public class LoyaltyLionInitRequestDTO {
  @SerializedName("email")
  private String email = null;

  @SerializedName("customerId")
  private String customerId = null;

  public void a(String email) {
    this.email = email;
  }

  public void b(String customerId) {
    this.customerId = customerId;
  }
}
