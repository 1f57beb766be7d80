// Stand-in for Google datatransport's CctTransportBackend as its send step reads it: the JSON encoder,
// the read timeout, and the request and response of one upload.
package cct;

import java.net.URL;
import jsonencoding.JsonDataEncoder;

public class CctTransportBackend {
  public final Object dataEncoder;
  public final int readTimeout;

  public CctTransportBackend(JsonDataEncoder dataEncoder, int readTimeout) {
    this.dataEncoder = dataEncoder;
    this.readTimeout = readTimeout;
  }

  public static class HttpRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public HttpRequest(URL url, Object body, String apiKey) {
      this.url = url;
      this.body = body;
      this.apiKey = apiKey;
    }
  }

  public static class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
      this.code = code;
      this.redirectUrl = redirectUrl;
      this.nextRequestMillis = nextRequestMillis;
    }
  }
}
