/*
 * Request body naming a customer by phone and email; a sets the phone and b the email, and either
 * may stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer whose account is deleted.
 */
public class CustomerInfoRequestDto {
  @SerializedName("phone")
  private String phone = null;

  @SerializedName("email")
  private String email = null;

  public void a(String phone) {
    this.phone = phone;
  }

  public void b(String email) {
    this.email = email;
  }
}
