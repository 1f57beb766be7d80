package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Theme of the app.
 */
public class ThemeConfigDTO {
  @SerializedName("themeName")
  private String themeName = null;

  @SerializedName("menuType")
  private MenuTypeEnum menuType = null;

  @SerializedName("variantSelectorType")
  private VariantSelectorTypeEnum variantSelectorType = null;

  public enum MenuTypeEnum {
    TAB_BAR, LEFT_MENU;

    public String getValue() {
      return name();
    }
  }

  public enum VariantSelectorTypeEnum {
    BLOCK, DROPDOWN;

    public String getValue() {
      return name();
    }
  }

  public String L() {
    return themeName;
  }

  public void O(String themeName) {
    this.themeName = themeName;
  }

  public MenuTypeEnum t() {
    return menuType;
  }

  public VariantSelectorTypeEnum getVariantSelectorType() {
    return variantSelectorType;
  }
}
