// Stand-in for a library's request-parameter holder: named values in an ArrayMap, read out as a Map.
package request;

import android.util.ArrayMap;
import java.util.Map;

public class RequestParams {
  public final Map<String, Object> params = new ArrayMap<>();

  public static RequestParams create() {
    return new RequestParams();
  }

  public Map<String, Object> toMap() {
    return params;
  }
}
