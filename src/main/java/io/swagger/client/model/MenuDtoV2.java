/*
 * A menu entry read by Gson, possibly nesting further entries under children; y returns its type
 * and the named getters return the rest, each the stored value or null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A menu entry: its target (link: a node id, web address or layout), its place (parentId, sequence), its
 * colour and a group's entries (children).
 */
public class MenuDtoV2 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Set from the JSON constant name; a type the enum lacks leaves this null, so code switching on
   * y must handle null.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("link")
  private String link = null;

  @SerializedName("parentId")
  private String parentId = null;

  /**
   * Boxed, so an entry without a sequence yields null, and unboxing it during a sort throws
   * NullPointerException.
   */
  @SerializedName("sequence")
  private Integer sequence = null;

  @SerializedName("hexColor")
  private String hexColor = null;

  /**
   * Each child is again a MenuDtoV2, so the tree can be of any depth.
   */
  @SerializedName("children")
  private List<MenuDtoV2> children = null;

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

  public String getLink() {
    return link;
  }

  public String getParentId() {
    return parentId;
  }

  public Integer getSequence() {
    return sequence;
  }

  public String getHexColor() {
    return hexColor;
  }

  public List<MenuDtoV2> getChildren() {
    return children;
  }
}
