/*
 * A chat read by Gson: its id, messages, last update time, device, visitor and status, each
 * returned as stored by a one-letter getter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.joda.time.DateTime;

/**
 * A chat of a visitor with the shop.
 */
public class Chat {
  @SerializedName("id")
  private String id = null;

  @SerializedName("messages")
  private List<Message> messages = null;

  @SerializedName("updateDate")
  private DateTime updateDate = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  /**
   * An unknown status string makes Gson leave this null, so callers comparing it with OPEN or
   * CLOSED must allow for null.
   */
  @SerializedName("status")
  private StatusEnum status = null;

  @SerializedName("visitorId")
  private String visitorId = null;

  /**
   * Matched by constant name, OPEN or CLOSED; getValue returns that name.
   */
  public enum StatusEnum {
    OPEN, CLOSED;

    public String getValue() {
      return name();
    }
  }

  public String a() {
    return id;
  }

  public List<Message> b() {
    return messages;
  }

  public DateTime c() {
    return updateDate;
  }

  public String d() {
    return deviceId;
  }

  public StatusEnum e() {
    return status;
  }

  public String f() {
    return visitorId;
  }
}
