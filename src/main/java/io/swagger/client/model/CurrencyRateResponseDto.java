/*
 * Holds one Double read by Gson; a returns it, or null when the key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The converted amount.
 */
public class CurrencyRateResponseDto {
  @SerializedName("rate")
  private Double rate = null;

  public Double a() {
    return rate;
  }
}
