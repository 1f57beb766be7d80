// Stand-in for the Facebook SDK's suggested-events feature extractor. Its dense features come from rules
// the SDK downloads; none are loaded here, so extractFeatures gives null.
package app.task;

import org.json.JSONObject;

public class FeatureExtractor {
  public static float[] extractFeatures(JSONObject viewTree, String appName) {
    return null;
  }

  /** The text the model reads: button text, screen name and app name, joined and lowercased. */
  public static String getTextFeature(String buttonText, String screenName, String appName) {
    return (appName + " | " + screenName + ", " + buttonText).toLowerCase();
  }
}
