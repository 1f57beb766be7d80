// Stand-in for the Facebook SDK's error report data: one report file's message and time.
package errors;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import org.json.JSONObject;

public class ErrorReport {
  public final File file;
  public String errorMessage;
  public Long timestamp;

  public ErrorReport(File file) {
    this.file = file;
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      byte[] bytes = new byte[(int) file.length()];
      in.readFully(bytes);
      JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
      errorMessage = json.optString("error_message", null);
      timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
    } catch (Exception e) {
    }
  }

  @Override
  public String toString() {
    try {
      return new JSONObject().put("error_message", errorMessage).put("timestamp", timestamp).toString();
    } catch (Exception e) {
      return "";
    }
  }
}
