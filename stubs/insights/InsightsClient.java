// Stand-in for a product-tracking SDK client: track() logs the event to the Android log; nothing is sent.
package insights;

import android.util.Log;
import java.util.Map;

public class InsightsClient {
  public void track(String event, Map<String, ?> values) {
    Log.i("Insights", event + " " + values);
  }
}
