package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A menu entry.
 */
public class MenuDtoV2 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("type")
  private TypeEnum type = null;

  public enum TypeEnum {
    RECENTLY_VIEWED, NOTIFICATION, BASKET, SEARCH, ALL_PRODUCT, URL, BLOG, PAGE, ABOUT, GROUP, PRODUCT, SHOWCASE, MORE_TAB, CATEGORY, FAVORITES, LOYALTY, MY_ORDER, SHOPNEY_MESSAGE, ALL_COLLECTION, MY_ACCOUNT, LOGOUT_MENU;

    public String getValue() {
      return name();
    }
  }

  public TypeEnum y() {
    return type;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}
