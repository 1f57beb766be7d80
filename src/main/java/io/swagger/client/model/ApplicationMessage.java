/*
 * One message from the initial data, with its time, id, text and severity as read by Gson.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

/**
 * A message shown to the app user.
 */
public class ApplicationMessage {
  @SerializedName("createDate")
  private DateTime createDate = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("message")
  private String message = null;

  /**
   * Matched to the JSON text by constant name; text that is none of the three names reads as null.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  public enum TypeEnum {
    INFO, WARNING, ERROR;

    public String getValue() {
      return name();
    }
  }

  public DateTime a() {
    return createDate;
  }

  public String b() {
    return id;
  }

  public String c() {
    return message;
  }

  public TypeEnum d() {
    return type;
  }
}
