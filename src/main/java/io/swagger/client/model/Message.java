/*
 * A chat message read by Gson, with one-letter getters a to o that return its read flag, ids,
 * sender, media and product fields, data, create time, text and type as stored.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

/**
 * A chat message.
 */
public class Message {
  /**
   * Boxed, so null means the key was absent, not false; unbox only after a null check.
   */
  @SerializedName("read")
  private Boolean read = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("chatId")
  private String chatId = null;

  @SerializedName("variantId")
  private String variantId = null;

  @SerializedName("sender")
  private String sender = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("orderId")
  private String orderId = null;

  @SerializedName("productId")
  private String productId = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Kept as text, not a number, so it comes through exactly as the server formats it.
   */
  @SerializedName("price")
  private String price = null;

  @SerializedName("fileUrl")
  private String fileUrl = null;

  /**
   * Typed as Object, so Gson yields maps, lists, strings, doubles or booleans to match the JSON,
   * and callers must check the type and cast.
   */
  @SerializedName("data")
  private Object data = null;

  @SerializedName("createDate")
  private DateTime createDate = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("type")
  private TypeEnum type = null;

  /**
   * Read by constant name; with Gson's default handling an unknown name leaves type null.
   */
  public enum TypeEnum {
    TEXT, IMAGE, PRODUCT, ORDER, BASKET, FILE;

    public String getValue() {
      return name();
    }
  }

  public Boolean a() {
    return read;
  }

  public String b() {
    return id;
  }

  public String c() {
    return chatId;
  }

  public String d() {
    return variantId;
  }

  public String e() {
    return sender;
  }

  public String f() {
    return imageUrl;
  }

  public String g() {
    return orderId;
  }

  public String h() {
    return productId;
  }

  public String i() {
    return title;
  }

  public String j() {
    return price;
  }

  public String k() {
    return fileUrl;
  }

  public Object l() {
    return data;
  }

  public DateTime m() {
    return createDate;
  }

  public String n() {
    return text;
  }

  public TypeEnum o() {
    return type;
  }
}
