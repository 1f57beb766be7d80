/*
 * One entry of a showcase block read by Gson, with getters a to t each returning one field as
 * stored: discount code and key, ids, media, texts, colours, url, type, handle, end time, columns
 * and link text.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

/**
 * One entry of a showcase block.
 */
public class ShowcaseItemDetailDto {
  @SerializedName("discountCode")
  private String discountCode = null;

  @SerializedName("discountKey")
  private String discountKey = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Nested MediaDto; d returns it as is, so its url and type come from MediaDto's getters, and it
   * is null when the entry has no media.
   */
  @SerializedName("media")
  private MediaDto media = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("subtitle")
  private String subtitle = null;

  @SerializedName("itemId")
  private String itemId = null;

  /**
   * Boxed, so a missing showTitle is null; pick a default before unboxing.
   */
  @SerializedName("showTitle")
  private Boolean showTitle = null;

  /**
   * Parsed end time, or null when absent; code comparing it with the current time must check for
   * null first.
   */
  @SerializedName("endDate")
  private DateTime endDate = null;

  /**
   * Colours are kept as raw strings; nothing here checks their format, so parsing them later can
   * fail on bad input.
   */
  @SerializedName("color")
  private String color = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("handle")
  private String handle = null;

  @SerializedName("buttonText")
  private String buttonText = null;

  @SerializedName("textColor")
  private String textColor = null;

  @SerializedName("backgroundColor")
  private String backgroundColor = null;

  @SerializedName("caption")
  private String caption = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Held as text, not a number; callers that need a number must parse it and handle values that
   * don't parse.
   */
  @SerializedName("columns")
  private String columns = null;

  @SerializedName("linkText")
  private String linkText = null;

  /**
   * Gson matches PRODUCT, CATEGORY, URL, DISCOUNT, PAGE or BLOG by name; any other string leaves
   * type null.
   */
  public enum TypeEnum {
    PRODUCT, CATEGORY, URL, DISCOUNT, PAGE, BLOG;

    public String getValue() {
      return name();
    }
  }

  public String a() {
    return discountCode;
  }

  public String b() {
    return discountKey;
  }

  public String c() {
    return id;
  }

  public MediaDto d() {
    return media;
  }

  public String e() {
    return title;
  }

  public String f() {
    return subtitle;
  }

  public String g() {
    return itemId;
  }

  public Boolean h() {
    return showTitle;
  }

  public DateTime i() {
    return endDate;
  }

  public String j() {
    return color;
  }

  public String k() {
    return url;
  }

  public TypeEnum l() {
    return type;
  }

  public String m() {
    return handle;
  }

  public String n() {
    return buttonText;
  }

  public String o() {
    return textColor;
  }

  public String p() {
    return backgroundColor;
  }

  public String q() {
    return caption;
  }

  public String r() {
    return description;
  }

  public String s() {
    return columns;
  }

  public String t() {
    return linkText;
  }
}
