// Stand-in for a part of the SA analytics SDK (io.relevantbox, not served by a registry) that app.analytics.EventTracker
// calls: posts a JSON body to a URL, in order, off the caller's thread; a failure is logged.
package app.http;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpTransport {
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(work -> {
    Thread thread = new Thread(work, "RB");
    thread.setDaemon(true);
    return thread;
  });

  public void post(String url, String json) {
    EXECUTOR.execute(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        connection.disconnect();
      } catch (Exception e) {
        Log.d("RB", "Post error: " + e);
      }
    });
  }
}
