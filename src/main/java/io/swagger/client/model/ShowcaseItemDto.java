/*
 * A home-screen showcase block read by Gson: display flags, texts, media, ordering values,
 * alignment, type and its list of entries, each returned as stored by a getter named with one
 * letter, a to z then A to G. The entries are ShowcaseItemDetailDto objects, and media on both
 * levels is a MediaDto. Nothing here orders or filters blocks; any use of active, hidden, priority
 * or sequence is left to callers.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.joda.time.DateTime;

/**
 * A showcase block of the home screen.
 */
public class ShowcaseItemDto {
  /**
   * Like every Boolean flag here, boxed: null when the key is missing, and unboxing without a
   * check throws NullPointerException.
   */
  @SerializedName("active")
  private Boolean active = null;

  @SerializedName("featured")
  private Boolean featured = null;

  @SerializedName("caption")
  private String caption = null;

  @SerializedName("footerText")
  private String footerText = null;

  @SerializedName("showHeader")
  private Boolean showHeader = null;

  @SerializedName("iconUrl")
  private String iconUrl = null;

  /**
   * createDate and updateDate are parsed times, null when absent.
   */
  @SerializedName("createDate")
  private DateTime createDate = null;

  @SerializedName("buttonText")
  private String buttonText = null;

  @SerializedName("fullWidth")
  private Boolean fullWidth = null;

  @SerializedName("subtitle")
  private String subtitle = null;

  @SerializedName("hidden")
  private Boolean hidden = null;

  @SerializedName("countdownEnabled")
  private Boolean countdownEnabled = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Null when the key is absent and empty for an empty JSON array; n returns the list Gson built,
   * not a copy.
   */
  @SerializedName("items")
  private List<ShowcaseItemDetailDto> items = null;

  @SerializedName("menuId")
  private String menuId = null;

  /**
   * One of two boxed ordering values, with sequence; either can be null, so a comparator must give
   * null a place.
   */
  @SerializedName("priority")
  private Integer priority = null;

  @SerializedName("headerText")
  private String headerText = null;

  @SerializedName("extra")
  private String extra = null;

  @SerializedName("media")
  private MediaDto media = null;

  @SerializedName("sortKey")
  private String sortKey = null;

  @SerializedName("sequence")
  private Integer sequence = null;

  @SerializedName("collectionId")
  private String collectionId = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("linkText")
  private String linkText = null;

  /**
   * Separate from countdownEnabled; both are read as sent and nothing here reconciles them.
   */
  @SerializedName("countdownTimer")
  private Boolean countdownTimer = null;

  @SerializedName("showFooter")
  private Boolean showFooter = null;

  /**
   * Shares AlignEnum with imageAlign; Gson matches LEFT, CENTER or RIGHT by name and leaves null
   * for any other value.
   */
  @SerializedName("textAlign")
  private AlignEnum textAlign = null;

  /**
   * Typed as Object, unlike the other texts, so B returns whatever Gson built from the JSON (a
   * String, a map, a list, a number or a boolean), and callers must check its type before use.
   */
  @SerializedName("title")
  private Object title = null;

  @SerializedName("footer")
  private String footer = null;

  @SerializedName("imageAlign")
  private AlignEnum imageAlign = null;

  /**
   * Gson matches the six SHOWCASE_ names; any other string leaves type null, so E can return null.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("updateDate")
  private DateTime updateDate = null;

  @SerializedName("hint")
  private String hint = null;

  public enum AlignEnum {
    LEFT, CENTER, RIGHT;

    public String getValue() {
      return name();
    }
  }

  public enum TypeEnum {
    SHOWCASE_SLIDER, SHOWCASE_BANNER, SHOWCASE_PRODUCT, SHOWCASE_CATEGORY, SHOWCASE_COUNTDOWNTIMER, SHOWCASE_DISCOUNT;

    public String getValue() {
      return name();
    }
  }

  public Boolean a() {
    return active;
  }

  public Boolean b() {
    return featured;
  }

  public String c() {
    return caption;
  }

  public String d() {
    return footerText;
  }

  public Boolean e() {
    return showHeader;
  }

  public String f() {
    return iconUrl;
  }

  public DateTime g() {
    return createDate;
  }

  public String h() {
    return buttonText;
  }

  public Boolean i() {
    return fullWidth;
  }

  public String j() {
    return subtitle;
  }

  public Boolean k() {
    return hidden;
  }

  public Boolean l() {
    return countdownEnabled;
  }

  public String m() {
    return id;
  }

  public List<ShowcaseItemDetailDto> n() {
    return items;
  }

  public String o() {
    return menuId;
  }

  public Integer p() {
    return priority;
  }

  public String q() {
    return headerText;
  }

  public String r() {
    return extra;
  }

  public MediaDto s() {
    return media;
  }

  public String t() {
    return sortKey;
  }

  public Integer u() {
    return sequence;
  }

  public String v() {
    return collectionId;
  }

  public String w() {
    return description;
  }

  public String x() {
    return linkText;
  }

  public Boolean y() {
    return countdownTimer;
  }

  public Boolean z() {
    return showFooter;
  }

  public AlignEnum A() {
    return textAlign;
  }

  public Object B() {
    return title;
  }

  public String C() {
    return footer;
  }

  public AlignEnum D() {
    return imageAlign;
  }

  public TypeEnum E() {
    return type;
  }

  public DateTime F() {
    return updateDate;
  }

  public String G() {
    return hint;
  }
}
