/*
 * One basket widget as Gson reads it: a returns its config, b its title and c its list of
 * sections, each null if the key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A widget block of the basket screen.
 */
public class CartWidgetDto {
  @SerializedName("config")
  private CartWidgetConfigDto config = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("sections")
  private List<CartWidgetSectionDto> sections = null;

  public CartWidgetConfigDto a() {
    return config;
  }

  public String b() {
    return title;
  }

  public List<CartWidgetSectionDto> c() {
    return sections;
  }
}
