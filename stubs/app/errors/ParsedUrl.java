// Stand-in for the Facebook SDK's instrument data of an error: its message, time (seconds) and the
// name of the report file it is written to.
package app.errors;

import org.json.JSONObject;

public final class ParsedUrl {
  public final String message;
  public final Long timestamp;
  public final String name;

  public ParsedUrl(String message) {
    this.message = message;
    this.timestamp = System.currentTimeMillis() / 1000;
    this.name = "error_log_" + timestamp + ".json";
  }

  @Override
  public String toString() {
    try {
      return new JSONObject().put("error_message", message).put("timestamp", timestamp).toString();
    } catch (Exception e) {
      return "";
    }
  }
}
