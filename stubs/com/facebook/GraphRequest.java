// Stand-in for the Facebook SDK's GraphRequest: j holds the factories (h: a GET of a path,
// j: a POST of a path with parameters), m sets the parameters, c runs the request against the Graph API
// stand-in (the backend stand-in's /graph/, at the belrito.api.url setting); an answer that fails comes
// back without a body.
package com.facebook;

import android.os.Bundle;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.json.JSONObject;

public class GraphRequest {
  public static final Factory j = new Factory();

  public final String graphPath;
  public final String method;
  public Bundle parameters;

  GraphRequest(String graphPath, Bundle parameters, String method) {
    this.graphPath = graphPath;
    this.parameters = parameters == null ? new Bundle() : parameters;
    this.method = method;
  }

  public void m(Bundle parameters) {
    this.parameters = parameters;
  }

  public GraphResponse c() {
    String base = System.getProperty("belrito.api.url");
    if (base == null) {
      return new GraphResponse(null);
    }
    try {
      StringBuilder query = new StringBuilder();
      for (String key : parameters.keySet()) {
        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
            .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8"));
      }
      boolean get = "GET".equals(method);
      HttpURLConnection connection = (HttpURLConnection) new URL(base + "/graph/" + graphPath
          + (get ? "?" + query : "")).openConnection();
      connection.setRequestMethod(method);
      if (!get) {
        connection.setDoOutput(true);
        connection.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
      }
      if (connection.getResponseCode() != 200) {
        return new GraphResponse(null);
      }
      try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
        return new GraphResponse(new JSONObject(in.hasNext() ? in.next() : "{}"));
      }
    } catch (Exception e) {
      return new GraphResponse(null);
    }
  }

  /** Callback of a request: b receives the answer. */
  public interface b_2 {
    void b(app.network.GraphResult response);
  }

  /** Callback that also hears the progress of an upload: a receives the bytes sent and the total. */
  public interface f_2 extends b_2 {
    void a(long current, long max);
  }

  /**
   * Both factories drop the access token and the callback, which the SDK's GraphRequest keeps and
   * uses, so no callback here is ever called.
   */
  public static final class Factory {
    public GraphRequest h(Object accessToken, String graphPath, Object callback) {
      return new GraphRequest(graphPath, null, "GET");
    }

    public GraphRequest j(Object accessToken, String graphPath, Bundle parameters, Object callback) {
      return new GraphRequest(graphPath, parameters, "POST");
    }
  }
}
