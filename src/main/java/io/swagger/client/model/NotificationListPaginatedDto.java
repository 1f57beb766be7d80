/*
 * One page of notifications read by Gson, with getTotal giving the overall count and
 * getNotifications the list for this page.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of notifications.
 */
public class NotificationListPaginatedDto {
  /**
   * Boxed, so a missing total is null rather than zero.
   */
  @SerializedName("total")
  private Long total = null;

  @SerializedName("notifications")
  private List<app.data.NotificationDto> notifications = null;

  public Long getTotal() {
    return total;
  }

  public List<app.data.NotificationDto> getNotifications() {
    return notifications;
  }
}
