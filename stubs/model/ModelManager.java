// Stand-in for the Facebook SDK's on-device ModelManager: no model is downloaded here, so predict
// has no model for the task and returns null.
package model;

public class ModelManager {
  public enum Task {
    MTML_APP_EVENT_PREDICTION
  }

  public static String[] predict(Task task, Object[] denses, String[] texts) {
    return null;
  }
}
