// Stand-in for the Facebook SDK's GraphRequest: j holds the factories (h: a GET of a path,
// j: a POST of a path with parameters), m sets the parameters, c runs the request. No network: the
// Graph API is not reached, so every answer comes back without a body.
package com.facebook;

import android.os.Bundle;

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
    return new GraphResponse(null);
  }

  /** Callback of a request: b receives the answer. */
  public interface b_2 {
    void b(app.network.GraphResult response);
  }

  public static final class Factory {
    public GraphRequest h(Object accessToken, String graphPath, Object callback) {
      return new GraphRequest(graphPath, null, "GET");
    }

    public GraphRequest j(Object accessToken, String graphPath, Bundle parameters, Object callback) {
      return new GraphRequest(graphPath, parameters, "POST");
    }
  }
}
