// Stand-in for the Facebook SDK's prediction history: the last event predicted for each view path.
package app.task;

import java.util.HashMap;
import java.util.Map;

public class PredictionHistory {
  public static final Map<String, String> predictions = new HashMap<>();

  public static synchronized void addPrediction(String pathId, String eventType) {
    predictions.put(pathId, eventType);
  }
}
