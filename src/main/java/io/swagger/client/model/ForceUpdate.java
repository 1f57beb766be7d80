/*
 * Read by Gson: a returns the url, b the message and c the list of version strings, each null when
 * the server omits it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Versions that must update, and where to.
 */
public class ForceUpdate {
  @SerializedName("url")
  private String url = null;

  @SerializedName("message")
  private String message = null;

  @SerializedName("versions")
  private List<String> versions = null;

  public String a() {
    return url;
  }

  public String b() {
    return message;
  }

  public List<String> c() {
    return versions;
  }
}
