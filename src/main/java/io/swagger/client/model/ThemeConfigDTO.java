/*
 * Carries the app's theme settings exactly as Gson maps them from the JSON keys named in each
 * SerializedName; nothing here validates them or fills in defaults. The getters come in two kinds.
 * The is-methods turn a Boolean into a primitive with Boolean.TRUE.equals, so an absent or null
 * key reads as false. The Boolean and object getters hand back null when the key was missing, so
 * callers must check for it. Only themeName has a setter, O.
 */
package io.swagger.client.model;

import app.data.PageConfig;
import app.data.ProductDetailConfig;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Theme of the app.
 */
public class ThemeConfigDTO {
  @SerializedName("themeName")
  private String themeName = null;

  /**
   * Gson matches the JSON string to a constant by its name, TAB_BAR or LEFT_MENU; a string that
   * matches neither leaves the field null.
   */
  @SerializedName("menuType")
  private MenuTypeEnum menuType = null;

  @SerializedName("variantSelectorType")
  private VariantSelectorTypeEnum variantSelectorType = null;

  @SerializedName("quantitySelectorHidden")
  private Boolean quantitySelectorHidden = null;

  @SerializedName("pageServicesEnabled")
  private Boolean pageServicesEnabled = null;

  @SerializedName("recommendationsEnabled")
  private Boolean recommendationsEnabled = null;

  /** The pages shown among the detail's tabs. */
  @SerializedName("pageConfig")
  private PageConfig pageConfig = null;

  /** Stock display settings, as keys and values. */
  @SerializedName("stockConfig")
  private Map<String, String> stockConfig = null;

  @SerializedName("showSoldOut")
  private Boolean showSoldOut = null;

  @SerializedName("showVendor")
  private Boolean showVendor = null;

  @SerializedName("hideUnavailableProducts")
  private Boolean hideUnavailableProducts = null;

  @SerializedName("quickAddToCartEnabled")
  private Boolean quickAddToCartEnabled = null;

  @SerializedName("quickSortEnabled")
  private Boolean quickSortEnabled = null;

  /** The detail's tab settings and configured tabs. */
  @SerializedName("productDetailConfig")
  private ProductDetailConfig productDetailConfig = null;

  /** The detail's image ratio: SQUARE, or PORTRAIT for a pager filling the screen. */
  @SerializedName("productDetailImageRatio")
  private String productDetailImageRatio = null;

  /** The list cards' image ratio: SQUARE or PORTRAIT. */
  @SerializedName("productListImageRatio")
  private String productListImageRatio = null;

  public enum MenuTypeEnum {
    TAB_BAR, LEFT_MENU;

    /**
     * Returns the constant's own name, which is the same string seen in the JSON, since no
     * SerializedName renames the constants.
     */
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

  /**
   * L reads themeName and O writes it; every other field keeps whatever Gson put there.
   */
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

  /**
   * A missing or null flag gives false here; only a stored TRUE gives true.
   */
  public boolean isQuantitySelectorHidden() {
    return Boolean.TRUE.equals(quantitySelectorHidden);
  }

  public boolean isPageServicesEnabled() {
    return Boolean.TRUE.equals(pageServicesEnabled);
  }

  public boolean isRecommendationsEnabled() {
    return Boolean.TRUE.equals(recommendationsEnabled);
  }

  public PageConfig getPageConfig() {
    return pageConfig;
  }

  public Map<String, String> getStockConfig() {
    return stockConfig;
  }

  /**
   * Unlike the is-methods, this getter and the next two return the raw Boolean, so null reaches
   * the caller when the key was absent, and unboxing it throws NullPointerException.
   */
  public Boolean getShowSoldOut() {
    return showSoldOut;
  }

  public Boolean getShowVendor() {
    return showVendor;
  }

  public Boolean getHideUnavailableProducts() {
    return hideUnavailableProducts;
  }

  public boolean isQuickAddToCartEnabled() {
    return Boolean.TRUE.equals(quickAddToCartEnabled);
  }

  public boolean isQuickSortEnabled() {
    return Boolean.TRUE.equals(quickSortEnabled);
  }

  public ProductDetailConfig getProductDetailConfig() {
    return productDetailConfig;
  }

  /**
   * Neither ratio is checked against SQUARE or PORTRAIT; any string, or null, passes through
   * unchanged.
   */
  public String getProductDetailImageRatio() {
    return productDetailImageRatio;
  }

  public String getProductListImageRatio() {
    return productListImageRatio;
  }
}
