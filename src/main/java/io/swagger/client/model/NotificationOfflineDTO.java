/*
 * A notification the app schedules locally, read by Gson; getters a to f return meta, title,
 * message, delay, id and type.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A local notification the app schedules itself.
 */
public class NotificationOfflineDTO {
  /**
   * Untyped, so the JSON's shape reaches callers as maps, lists or plain values.
   */
  @SerializedName("meta")
  private Object meta = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("message")
  private String message = null;

  /**
   * Gson matches ONE_HOUR, ONE_DAY or ONE_WEEK by name; any other string leaves this null, so
   * scheduling code must cope with a null delay.
   */
  @SerializedName("delay")
  private DelayEnum delay = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("type")
  private TypeEnum type = null;

  public enum DelayEnum {
    ONE_HOUR, ONE_DAY, ONE_WEEK;

    public String getValue() {
      return name();
    }
  }

  public enum TypeEnum {
    BASKET, FAVORITES, GENERAL;

    public String getValue() {
      return name();
    }
  }

  public Object a() {
    return meta;
  }

  public String b() {
    return title;
  }

  public String c() {
    return message;
  }

  public DelayEnum d() {
    return delay;
  }

  public String e() {
    return id;
  }

  public TypeEnum f() {
    return type;
  }
}
