// Stand-in for the Facebook SDK's suggested-events click listener: the screen it sits on; a predicted
// event is not logged here.
package app.task;

public class Widget {
  public final String screenName;

  public Widget(String screenName) {
    this.screenName = screenName;
  }

  public static void processPrediction(String eventType, String buttonText, float[] dense) {
  }
}
