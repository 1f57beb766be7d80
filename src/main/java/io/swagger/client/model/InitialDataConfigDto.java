/*
 * Start-up payload read by Gson in one piece: application settings, categories, menus, shop and
 * theme config, store info, social media and integrations. Each getter hands out the same instance
 * Gson built.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import app.data.AppConfig;
import io.realm.RealmList;

/**
 * Everything the app needs at start: application settings, shop, theme, menus, categories, integrations.
 */
public class InitialDataConfigDto {
  @SerializedName("application")
  private ApplicationConfigInitialDataDto application = null;

  /**
   * Null when the key is absent; an empty JSON array gives an empty list instead.
   */
  @SerializedName("categories")
  private List<CategoryDto> categories = null;

  /**
   * Menu entries; each can carry children of its own, so walking the whole menu may need
   * recursion.
   */
  @SerializedName("menus")
  private List<MenuDtoV2> menus = null;

  @SerializedName("shopConfig")
  private ShopConfigDTO shopConfig = null;

  @SerializedName("themeConfig")
  private ThemeConfigDTO themeConfig = null;

  @SerializedName("storeInfo")
  private String storeInfo = null;

  @SerializedName("socialMedia")
  private SocialMediaDto socialMedia = null;

  /** The app's integrations (multi-currency, reviews, search provider ...), stored as they come. */
  @SerializedName("apps")
  private RealmList<AppConfig> apps = null;

  public ApplicationConfigInitialDataDto a() {
    return application;
  }

  public List<CategoryDto> c() {
    return categories;
  }

  public List<MenuDtoV2> d() {
    return menus;
  }

  public ShopConfigDTO f() {
    return shopConfig;
  }

  public ThemeConfigDTO g() {
    return themeConfig;
  }

  public String getStoreInfo() {
    return storeInfo;
  }

  public SocialMediaDto getSocialMedia() {
    return socialMedia;
  }

  /**
   * Returns the stored Realm list itself, so changes a caller makes show up in this object too.
   */
  public RealmList<AppConfig> getApps() {
    return apps;
  }
}
