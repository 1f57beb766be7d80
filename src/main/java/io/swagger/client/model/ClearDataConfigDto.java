/*
 * Holds the list of app version strings read by Gson; a returns it, or null when the key is
 * absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * App versions whose stored data is wiped on start.
 */
public class ClearDataConfigDto {
  @SerializedName("versions")
  private List<String> versions = null;

  public List<String> a() {
    return versions;
  }
}
