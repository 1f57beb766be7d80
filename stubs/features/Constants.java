// Stand-in for the Facebook SDK's data-processing restriction setting: when set, no reports leave the app.
package features;

public class Constants {
  public static volatile boolean restricted;

  public static boolean isRestricted() {
    return restricted;
  }
}
