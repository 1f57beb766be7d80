/*
 * Request body for a rate lookup, filled through setters a, b and c with the amount and the two
 * currency codes before Gson writes it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the rate of an amount from one currency to another.
 */
public class CurrencyRateDto {
  /**
   * Boxed Double, so an unset amount stays null rather than 0.0.
   */
  @SerializedName("amount")
  private Double amount = null;

  @SerializedName("from")
  private String from = null;

  @SerializedName("to")
  private String to = null;

  public void a(Double amount) {
    this.amount = amount;
  }

  public void b(String from) {
    this.from = from;
  }

  public void c(String to) {
    this.to = to;
  }
}
