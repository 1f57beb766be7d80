/*
 * Holds the app settings that Gson reads from the initial-data answer, each field set by
 * reflection from the JSON key named in its annotation. Every field is a boxed or reference type
 * starting at null. A key missing from the JSON therefore stays null rather than false or 0, and
 * callers must check for null before unboxing. The getters a through V return the fields in
 * declaration order with no copying or defaults.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Application settings of the initial data, including the licence state (enabled, trial).
 */
public class ApplicationConfigInitialDataDto {
  /**
   * Kept as the raw text of the JSON value; a JSON object here instead of a string makes Gson fail
   * the whole parse.
   */
  @SerializedName("footerConfig")
  private String footerConfig = null;

  /**
   * Read as a whole number; a JSON value with a fraction such as 1.5 fails the parse.
   */
  @SerializedName("cacheTimeout")
  private Long cacheTimeout = null;

  @SerializedName("defaultCurrency")
  private String defaultCurrency = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("recentlyViewedEnabled")
  private Boolean recentlyViewedEnabled = null;

  /**
   * Null when the key is absent, which is distinct from an explicit false.
   */
  @SerializedName("enabled")
  private Boolean enabled = null;

  @SerializedName("defaultLanguage")
  private String defaultLanguage = null;

  @SerializedName("cartWidget")
  private CartWidgetDto cartWidget = null;

  @SerializedName("guestCheckoutEnabled")
  private Boolean guestCheckoutEnabled = null;

  @SerializedName("clearData")
  private ClearDataConfigDto clearData = null;

  @SerializedName("reviewsEnabled")
  private Boolean reviewsEnabled = null;

  @SerializedName("multiCurrencyEnabled")
  private Boolean multiCurrencyEnabled = null;

  @SerializedName("searchProvider")
  private String searchProvider = null;

  @SerializedName("wishlistEnabled")
  private Boolean wishlistEnabled = null;

  @SerializedName("debugEnabled")
  private Boolean debugEnabled = null;

  @SerializedName("chatEnabled")
  private Boolean chatEnabled = null;

  @SerializedName("forceUpdate")
  private ForceUpdate forceUpdate = null;

  @SerializedName("barcodeEnabled")
  private Boolean barcodeEnabled = null;

  @SerializedName("blogEnabled")
  private Boolean blogEnabled = null;

  /**
   * Null when absent; unboxing it into an int without a check throws NullPointerException.
   */
  @SerializedName("maxCartQuantity")
  private Integer maxCartQuantity = null;

  @SerializedName("instalmentConfig")
  private InstalmentConfigDto instalmentConfig = null;

  @SerializedName("logoUrl")
  private String logoUrl = null;

  @SerializedName("privacyPolicyUrl")
  private String privacyPolicyUrl = null;

  @SerializedName("sizeChartEnabled")
  private Boolean sizeChartEnabled = null;

  @SerializedName("supportEmail")
  private String supportEmail = null;

  @SerializedName("marketingPermission")
  private MarketingPermission marketingPermission = null;

  /**
   * Lists stay null, not empty, when the key is absent or the JSON value is null.
   */
  @SerializedName("messages")
  private List<ApplicationMessage> messages = null;

  @SerializedName("notificationEnabled")
  private Boolean notificationEnabled = null;

  /**
   * Each element is built from its JSON object by the same Gson instance; a JSON null element
   * stays a null entry in the list.
   */
  @SerializedName("offlineNotifications")
  private List<NotificationOfflineDTO> offlineNotifications = null;

  @SerializedName("shopifyLocaleEnabled")
  private Boolean shopifyLocaleEnabled = null;

  @SerializedName("pageSize")
  private Integer pageSize = null;

  @SerializedName("paymentOptions")
  private List<PaymentOptionDTO> paymentOptions = null;

  @SerializedName("termsUrl")
  private String termsUrl = null;

  @SerializedName("checkoutNote")
  private String checkoutNote = null;

  @SerializedName("orderNoteEnabled")
  private Boolean orderNoteEnabled = null;

  @SerializedName("footerMenu")
  private String footerMenu = null;

  @SerializedName("instagramPhotos")
  private List<String> instagramPhotos = null;

  @SerializedName("contactPhone")
  private String contactPhone = null;

  @SerializedName("giftCardEnabled")
  private Boolean giftCardEnabled = null;

  @SerializedName("quickAddEnabled")
  private Boolean quickAddEnabled = null;

  @SerializedName("searchPlaceholder")
  private String searchPlaceholder = null;

  @SerializedName("productColumns")
  private Integer productColumns = null;

  @SerializedName("discountCodeEnabled")
  private Boolean discountCodeEnabled = null;

  @SerializedName("websiteUrl")
  private String websiteUrl = null;

  @SerializedName("translationEnabled")
  private Boolean translationEnabled = null;

  /**
   * trial and enabled are independent flags here; this class does not derive one from the other.
   */
  @SerializedName("trial")
  private Boolean trial = null;

  @SerializedName("variantImagesEnabled")
  private Boolean variantImagesEnabled = null;

  public String a() {
    return footerConfig;
  }

  public Long b() {
    return cacheTimeout;
  }

  public String c() {
    return defaultCurrency;
  }

  public String d() {
    return name;
  }

  public String e() {
    return id;
  }

  public Boolean f() {
    return recentlyViewedEnabled;
  }

  /**
   * Code such as if (dto.g()) throws NullPointerException when the key was missing, because the
   * Boolean is unboxed.
   */
  public Boolean g() {
    return enabled;
  }

  public String h() {
    return defaultLanguage;
  }

  public CartWidgetDto i() {
    return cartWidget;
  }

  public Boolean j() {
    return guestCheckoutEnabled;
  }

  public ClearDataConfigDto k() {
    return clearData;
  }

  public Boolean l() {
    return reviewsEnabled;
  }

  public Boolean m() {
    return multiCurrencyEnabled;
  }

  public String n() {
    return searchProvider;
  }

  public Boolean o() {
    return wishlistEnabled;
  }

  public Boolean p() {
    return debugEnabled;
  }

  public Boolean q() {
    return chatEnabled;
  }

  public ForceUpdate r() {
    return forceUpdate;
  }

  public Boolean s() {
    return barcodeEnabled;
  }

  public Boolean t() {
    return blogEnabled;
  }

  public Integer u() {
    return maxCartQuantity;
  }

  public InstalmentConfigDto v() {
    return instalmentConfig;
  }

  public String w() {
    return logoUrl;
  }

  public String x() {
    return privacyPolicyUrl;
  }

  public Boolean y() {
    return sizeChartEnabled;
  }

  public String z() {
    return supportEmail;
  }

  public MarketingPermission A() {
    return marketingPermission;
  }

  /**
   * Returns the stored reference itself, as all getters here do, so a caller that changes the
   * returned list changes it for every other reader of this object.
   */
  public List<ApplicationMessage> B() {
    return messages;
  }

  public Boolean C() {
    return notificationEnabled;
  }

  public List<NotificationOfflineDTO> D() {
    return offlineNotifications;
  }

  public Boolean E() {
    return shopifyLocaleEnabled;
  }

  /**
   * pageSize may be null; a caller must pick its own fallback before using it as a count.
   */
  public Integer F() {
    return pageSize;
  }

  public List<PaymentOptionDTO> G() {
    return paymentOptions;
  }

  public String H() {
    return termsUrl;
  }

  public String I() {
    return checkoutNote;
  }

  public Boolean J() {
    return orderNoteEnabled;
  }

  public String K() {
    return footerMenu;
  }

  public List<String> L() {
    return instagramPhotos;
  }

  public String M() {
    return contactPhone;
  }

  public Boolean N() {
    return giftCardEnabled;
  }

  public Boolean O() {
    return quickAddEnabled;
  }

  public String P() {
    return searchPlaceholder;
  }

  /**
   * productColumns may be null as well; unboxing null throws NullPointerException.
   */
  public Integer Q() {
    return productColumns;
  }

  public Boolean R() {
    return discountCodeEnabled;
  }

  public String S() {
    return websiteUrl;
  }

  public Boolean T() {
    return translationEnabled;
  }

  /**
   * Like g, this may be null; Boolean.TRUE.equals(dto.U()) treats a missing value as false.
   */
  public Boolean U() {
    return trial;
  }

  public Boolean V() {
    return variantImagesEnabled;
  }
}
