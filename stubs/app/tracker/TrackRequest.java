// Stand-in for the own tracker's (Matomo-style) request: its parameters in the order they were set.
package app.tracker;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackRequest {
  public final Map<TrackParam, String> params = new LinkedHashMap<>();

  public TrackRequest() {
  }

  /** A request that starts from the base request's parameters. */
  public TrackRequest(TrackRequest base) {
    params.putAll(base.params);
  }

  /** Sets the parameter; a null value removes it. */
  public TrackRequest set(TrackParam param, String value) {
    if (value == null) {
      params.remove(param);
    } else {
      params.put(param, value);
    }
    return this;
  }

  public String toQuery() {
    Uri.Builder builder = new Uri.Builder();
    for (Map.Entry<TrackParam, String> entry : params.entrySet()) {
      builder.appendQueryParameter(entry.getKey().key, entry.getValue());
    }
    return builder.build().getEncodedQuery();
  }
}
